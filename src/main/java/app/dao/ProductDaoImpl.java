/*
 * Prepares all write operations on product_table from one RoomDatabase. An insertion adapter adds
 * a product only if its product_id is new, nine update statements change a product's quantity and
 * recompute its qty_price, and one statement deletes by product_id. The updates come in three
 * groups that differ only in the price column multiplied into qty_price: discount, price_two or
 * price_three. Each group has an add-an-amount, a plus-one and a minus-one form. Every field is
 * built once in the constructor and is final.
 */
package app.dao;

import com.renrorel.uboayecosmetic.model.Product;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDaoImpl implements ProductDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter insertionAdapterOfProduct;

  public final SharedSQLiteStatement __preparedStmtOfUpdateQuantityPlus;

  public final SharedSQLiteStatement __preparedStmtOfIncreaseQuantity;

  public final SharedSQLiteStatement __preparedStmtOfDecreaseQuantity;

  public final SharedSQLiteStatement __preparedStmtOfUpdateQuantityPlusPriceTwo;

  public final SharedSQLiteStatement __preparedStmtOfIncreaseQuantityPriceTwo;

  public final SharedSQLiteStatement __preparedStmtOfDecreaseQuantityPriceTwo;

  public final SharedSQLiteStatement __preparedStmtOfUpdateQuantityPlusPriceThree;

  public final SharedSQLiteStatement __preparedStmtOfIncreaseQuantityPriceThree;

  public final SharedSQLiteStatement __preparedStmtOfDecreaseQuantityPriceThree;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  public ProductDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR IGNORE leaves an existing row with the same product_id unchanged, so adding a
    // product again does not reset its stored quantity or qty_price.
    this.insertionAdapterOfProduct = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `product_table`(`product_id`,`product_name`,`description`,`tax_id`,`sku`,`stock`,`qty1`,`qty2`,`qty3`,`price`,`discount`,`price_two`,`price_three`,`active`,`image_one`,`image_two`,`image_three`,`brand_name`,`quantity`,`qty_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        Product value = (Product) entity;
        // Placeholder numbers follow the 20-column list in createQuery; changing the order on only
        // one side would write values into the wrong columns.
        stmt.bindLong(1, value.getProductId());
        // Nullable text fields go to bindNull when null; numeric getters are bound directly.
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        stmt.bindLong(4, value.getTaxId());
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        stmt.bindLong(6, value.getStock());
        stmt.bindLong(7, value.getQty1());
        stmt.bindLong(8, value.getQty2());
        stmt.bindLong(9, value.getQty3());
        // Price fields, discount and qty_price are bound as doubles, while stock, the qty columns,
        // active and quantity are bound as longs.
        stmt.bindDouble(10, value.getPrice());
        stmt.bindDouble(11, value.getDiscount());
        stmt.bindDouble(12, value.getPriceTwo());
        stmt.bindDouble(13, value.getPriceThree());
        stmt.bindLong(14, value.getActive());
        if (value.getImgOne() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImgOne());
        }
        if (value.getImgTwo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImgTwo());
        }
        if (value.getImgThree() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getImgThree());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBrandName());
        }
        stmt.bindLong(19, value.getQuantity());
        stmt.bindDouble(20, value.getQtyPrice());
      }
    };
    // The amount is bound to both placeholder 1 and placeholder 2, and the product id to
    // placeholder 3. The second quantity+? is needed because SQLite evaluates every SET expression
    // against the row as it was before the update. For example, quantity 2, discount 5 and amount
    // 3 give quantity 5 and qty_price 5*(2+3)=25.
    this.__preparedStmtOfUpdateQuantityPlus = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity+? , qty_price=discount*(quantity+?) WHERE product_id = ?";
        return _query;
      }
    };
    // The quantity < stock guard makes the update match no row once quantity has reached stock.
    // For example, stock 4 with quantity 4 leaves both columns unchanged, while quantity 3 becomes
    // 4 with qty_price discount*4.
    this.__preparedStmtOfIncreaseQuantity = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity+1 , qty_price=discount*(quantity+1) WHERE product_id = ? AND quantity < stock";
        return _query;
      }
    };
    // The decrement applies to any current quantity; for example, quantity 1 becomes 0 and
    // qty_price becomes discount*0 = 0.
    this.__preparedStmtOfDecreaseQuantity = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity-1 , qty_price=discount*(quantity-1) WHERE product_id = ?";
        return _query;
      }
    };
    // Uses the same three placeholders as the discount form, but qty_price is priced from
    // price_two. For example, quantity 1, price_two 8 and amount 2 give quantity 3 and qty_price
    // 24.
    this.__preparedStmtOfUpdateQuantityPlusPriceTwo = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity+? , qty_price=price_two*(quantity+?) WHERE product_id = ?";
        return _query;
      }
    };
    // Stock-guarded plus-one with qty_price computed from price_two.
    this.__preparedStmtOfIncreaseQuantityPriceTwo = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity+1 , qty_price=price_two*(quantity+1) WHERE product_id = ? AND quantity < stock";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseQuantityPriceTwo = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity-1 , qty_price=price_two*(quantity-1) WHERE product_id = ?";
        return _query;
      }
    };
    // price_three counterpart of the add-an-amount update, with the amount again bound twice
    // before the product id.
    this.__preparedStmtOfUpdateQuantityPlusPriceThree = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity+? , qty_price=price_three*(quantity+?) WHERE product_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseQuantityPriceThree = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity+1 , qty_price=price_three*(quantity+1) WHERE product_id = ? AND quantity < stock";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseQuantityPriceThree = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product_table SET quantity =quantity-1 , qty_price=price_three*(quantity-1) WHERE product_id = ?";
        return _query;
      }
    };
    // Removes only the row whose product_id is bound to placeholder 1; an unknown id deletes
    // nothing.
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "Delete from product_table where product_id =?";
        return _query;
      }
    };
  }
}
