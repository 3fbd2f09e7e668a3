/*
 * Loads checkout choices from the Room database once, when the repository is constructed: all
 * delivery_fee rows become DeliveryFee objects and all time_slot rows become TimeSlot objects.
 * Both reads run synchronously on the calling thread against the database held by the
 * DeliveryTimeSlotDaoImpl, and the two lists are not refreshed afterwards.
 */
package app.repository;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.dao.DeliveryTimeSlotDao;
import app.dao.DeliveryTimeSlotDaoImpl;

import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutRepository {
    public final DeliveryTimeSlotDao dao;
    public final List<DeliveryFee> deliveryFees;
    public final List<com.renrorel.uboayecosmetic.model.TimeSlot> timeSlots;

    public CheckoutRepository(DeliveryTimeSlotDao dao) {
        this.dao = dao;
        // The DAO must be a DeliveryTimeSlotDaoImpl, whose database field is used directly.
        DeliveryTimeSlotDaoImpl feeDaoImpl = (DeliveryTimeSlotDaoImpl) dao;
        RoomSQLiteQuery feeQuery = RoomSQLiteQuery.acquire("SELECT * from delivery_fee", 0);
        // Room's check that this thread is not inside a suspending transaction runs before any
        // query.
        feeDaoImpl.database.assertNotSuspendingTransaction();
        Cursor feeCursor = DBUtil.query(feeDaoImpl.database, feeQuery, false);
        ArrayList<DeliveryFee> fees;
        try {
            // A missing column throws IllegalArgumentException, and the finally block still closes
            // the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(feeCursor, "id");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(feeCursor, "address");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(feeCursor, "price");
            // Presizing to the row count avoids regrowth; three fee rows give a three-element list
            // in cursor order.
            fees = new ArrayList<>(feeCursor.getCount());
            while (feeCursor.moveToNext()) {
                int id = feeCursor.getInt(idIndex);
                String address = feeCursor.getString(addressIndex);
                int price = feeCursor.getInt(priceIndex);
                fees.add(new DeliveryFee(id, address, price));
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool must happen even when
            // reading fails.
            feeCursor.close();
            feeQuery.release();
        }
        this.deliveryFees = fees;
        DeliveryTimeSlotDaoImpl slotDaoImpl = (DeliveryTimeSlotDaoImpl) this.dao;
        RoomSQLiteQuery slotQuery = RoomSQLiteQuery.acquire("SELECT * from time_slot", 0);
        slotDaoImpl.database.assertNotSuspendingTransaction();
        Cursor slotCursor = DBUtil.query(slotDaoImpl.database, slotQuery, false);
        ArrayList<TimeSlot> slots;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(slotCursor, "id");
            int timeSlotIndex = CursorUtil.getColumnIndexOrThrow(slotCursor, "timeslot");
            slots = new ArrayList<>(slotCursor.getCount());
            while (slotCursor.moveToNext()) {
                int id = slotCursor.getInt(idIndex);
                String timeSlot = slotCursor.getString(timeSlotIndex);
                slots.add(new TimeSlot(id, timeSlot));
            }
        } finally {
            slotCursor.close();
            slotQuery.release();
        }
        this.timeSlots = slots;
    }
}
