/*
 * Prepares the write operations for delivery fees and time slots from one RoomDatabase. Two
 * insertion adapters upsert rows by id into delivery_fee and time_slot. Three shared statements
 * empty delivery_fee, product_table and time_slot. Every field is built once in the constructor
 * and is final. The class has no methods of its own, so callers reach the database only through
 * these public adapters and statements.
 */
package app.dao;

import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeliveryTimeSlotDaoImpl implements DeliveryTimeSlotDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapterOfDeliveryFee;

  public final EntityInsertionAdapter timeSlotInsertionAdapter;

  public final SharedSQLiteStatement deleteDeliveryFeesStatement;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  public final SharedSQLiteStatement deleteTimeSlotsStatement;

  public DeliveryTimeSlotDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE makes a fee with an existing id overwrite the stored row instead of
    // failing; bind fills placeholders 1 to 3 in the column order written here.
    this.insertionAdapterOfDeliveryFee = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `delivery_fee`(`id`,`address`,`price`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        DeliveryFee value = (DeliveryFee) entity;
        stmt.bindLong(1, value.getDeliveryfee_id());
        // A null address goes to bindNull, so the column stores SQL NULL instead of bindString
        // receiving null.
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        stmt.bindLong(3, value.getPrice());
      }
    };
    this.timeSlotInsertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `time_slot`(`id`,`timeslot`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        TimeSlot value = (TimeSlot) entity;
        stmt.bindLong(1, value.getTime_slot_id());
        if (value.getTime_slot() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime_slot());
        }
      }
    };
    // Each delete has no WHERE clause and no arguments, so executing it removes every row of its
    // table.
    this.deleteDeliveryFeesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM delivery_fee";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_table";
        return _query;
      }
    };
    this.deleteTimeSlotsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM time_slot";
        return _query;
      }
    };
  }
}
