package app.dao;

import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.TimeSlot;

import f.u.b;
import f.u.g_2;
import f.u.l_2;
import f.w.a.f.f_2;

/**
 * Writes delivery fees and time slots into the local Room-style database.
 */
public final class DeliveryTimeSlotDaoImpl implements DeliveryTimeSlotDao {
  public final g_2 __db;

  public final b __insertionAdapterOfDeliveryFee;

  public final b __insertionAdapterOfTimeSlot;

  public final l_2 __preparedStmtOfDeleteDeliveryFee;

  public final l_2 __preparedStmtOfDeleteProduct;

  public final l_2 __preparedStmtOfDeleteTimeSlot;

  public DeliveryTimeSlotDaoImpl(g_2 __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row with an existing id overwrites the old one, so a refreshed list
    // never duplicates ids.
    this.__insertionAdapterOfDeliveryFee = new b(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `delivery_fee`(`id`,`address`,`price`) VALUES (?,?,?)";
      }

      @Override
      public void e(f_2 stmt, Object entity) {
        DeliveryFee value = (DeliveryFee) entity;
        stmt.o.bindLong(1, value.getDeliveryfee_id());
        // Null address is bound as SQL NULL; binding a null String directly would fail.
        if (value.getAddress() == null) {
          stmt.o.bindNull(2);
        } else {
          stmt.o.bindString(2, value.getAddress());
        }
        stmt.o.bindLong(3, value.getPrice());
      }
    };
    this.__insertionAdapterOfTimeSlot = new b(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `time_slot`(`id`,`timeslot`) VALUES (?,?)";
      }

      @Override
      public void e(f_2 stmt, Object entity) {
        TimeSlot value = (TimeSlot) entity;
        stmt.o.bindLong(1, value.getTime_slot_id());
        if (value.getTime_slot() == null) {
          stmt.o.bindNull(2);
        } else {
          stmt.o.bindString(2, value.getTime_slot());
        }
      }
    };
    this.__preparedStmtOfDeleteDeliveryFee = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM delivery_fee";
        return _query;
      }
    };
    // This DAO also holds a statement that empties product_table.
    this.__preparedStmtOfDeleteProduct = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM product_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeSlot = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM time_slot";
        return _query;
      }
    };
  }
}
