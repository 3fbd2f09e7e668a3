package app.repository;

import android.database.Cursor;

import app.dao.DeliveryTimeSlotDao;
import app.dao.DeliveryTimeSlotDaoImpl;

import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads delivery fees and time slots synchronously in the constructor, so it must not be built on
 * a thread that forbids database access.
 */
public final class CheckoutRepository {
    public final DeliveryTimeSlotDao deliveryFeeDao;
    public final List<DeliveryFee> deliveryFees;
    public final List<com.renrorel.uboayecosmetic.model.TimeSlot> timeSlots;

    public CheckoutRepository(DeliveryTimeSlotDao deliveryFeeDao) {
        this.deliveryFeeDao = deliveryFeeDao;
        // The DAO must be a DeliveryTimeSlotDaoImpl, otherwise the cast throws.
        DeliveryTimeSlotDaoImpl feeDaoImpl = (DeliveryTimeSlotDaoImpl) deliveryFeeDao;
        f.u.i_2 feeQuery = f.u.i_2.c("SELECT * from delivery_fee", 0);
        feeDaoImpl.database.b();
        Cursor feeCursor = f.u.o.b.a(feeDaoImpl.database, feeQuery, false);
        ArrayList<DeliveryFee> fees;
        try {
            int idIndex = f.t.a.d(feeCursor, "id");
            int addressIndex = f.t.a.d(feeCursor, "address");
            int priceIndex = f.t.a.d(feeCursor, "price");
            // Capacity is sized from the row count to avoid regrowth; an empty table gives an
            // empty list.
            fees = new ArrayList<>(feeCursor.getCount());
            while (feeCursor.moveToNext()) {
                int id = feeCursor.getInt(idIndex);
                String address = feeCursor.getString(addressIndex);
                int price = feeCursor.getInt(priceIndex);
                fees.add(new DeliveryFee(id, address, price));
            }
        } finally {
            feeCursor.close();
            feeQuery.e();
        }
        this.deliveryFees = fees;
        // The same DAO serves both tables; time slots are read only after the fee cursor is
        // closed.
        DeliveryTimeSlotDaoImpl slotDaoImpl = (DeliveryTimeSlotDaoImpl) this.deliveryFeeDao;
        f.u.i_2 slotQuery = f.u.i_2.c("SELECT * from time_slot", 0);
        slotDaoImpl.database.b();
        Cursor slotCursor = f.u.o.b.a(slotDaoImpl.database, slotQuery, false);
        ArrayList<TimeSlot> slots;
        try {
            int idIndex = f.t.a.d(slotCursor, "id");
            int timeSlotIndex = f.t.a.d(slotCursor, "timeslot");
            // An empty time_slot table yields an empty list rather than null.
            slots = new ArrayList<>(slotCursor.getCount());
            while (slotCursor.moveToNext()) {
                int id = slotCursor.getInt(idIndex);
                String timeSlot = slotCursor.getString(timeSlotIndex);
                slots.add(new TimeSlot(id, timeSlot));
            }
        } finally {
            slotCursor.close();
            slotQuery.e();
        }
        this.timeSlots = slots;
    }
}
