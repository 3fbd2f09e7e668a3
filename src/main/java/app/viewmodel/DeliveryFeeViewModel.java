/*
 * Exposes the delivery fees and time slots kept by a CheckoutRepository over the delivery time
 * slot DAO, read once at construction. Each of the two clear methods runs one of the DAO's shared
 * delete statements on the calling thread inside a transaction. Each acquires its statement first
 * and releases it in a finally block.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import app.dao.DeliveryTimeSlotDao;
import app.dao.DeliveryTimeSlotDaoImpl;
import app.repository.CheckoutRepository;

import java.util.List;

public final class DeliveryFeeViewModel extends AndroidViewModel {
    public CheckoutRepository repository;
    public final List<DeliveryFee> deliveryFees;
    public final List<TimeSlot> timeSlots;

    public DeliveryFeeViewModel(Application application) {
        super(application);

        DeliveryTimeSlotDao dao = AppDatabase.Companion.getDatabase(application).deliveryTimeSlotDao();
        repository = new CheckoutRepository(dao);
        deliveryFees = repository.deliveryFees;
        timeSlots = repository.timeSlots;
    }

    public final void clearDeliveryFees() {
        // Reaching the shared statements requires repository.dao to be the generated
        // DeliveryTimeSlotDaoImpl; any other type throws ClassCastException here.
        DeliveryTimeSlotDaoImpl dao = (DeliveryTimeSlotDaoImpl) repository.dao;
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteDeliveryFeesStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Only a call that reaches setTransactionSuccessful commits. If the delete throws,
            // endTransaction rolls it back and the statement is still released.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteDeliveryFeesStatement.release(statement);
        }
    }

    /**
     * Empties the cart (product_table) once an order is placed, blocking the calling thread.
     */
    public final void clearCart() {
        DeliveryTimeSlotDaoImpl dao = (DeliveryTimeSlotDaoImpl) repository.dao;
        dao.database.assertNotSuspendingTransaction();
        // Same sequence as clearDeliveryFees, using the DAO's product delete statement.
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteProduct.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.__preparedStmtOfDeleteProduct.release(statement);
        }
    }
}
