package app.dao;

import com.renrorel.uboayecosmetic.model.Product;

import f.u.b;
import f.u.g_2;
import f.u.l_2;
import f.w.a.f.f_2;

/**
 * Local cart storage; each row tracks its chosen quantity and the line total qty_price.
 */
public final class ProductDaoImpl implements ProductDao {
  public final g_2 __db;

  public final b __insertionAdapterOfProduct;

  public final l_2 __preparedStmtOfUpdateQuantityPlus;

  public final l_2 __preparedStmtOfIncreaseQuantity;

  public final l_2 __preparedStmtOfDecreaseQuantity;

  public final l_2 __preparedStmtOfUpdateQuantityPlusPriceTwo;

  public final l_2 __preparedStmtOfIncreaseQuantityPriceTwo;

  public final l_2 __preparedStmtOfDecreaseQuantityPriceTwo;

  public final l_2 __preparedStmtOfUpdateQuantityPlusPriceThree;

  public final l_2 __preparedStmtOfIncreaseQuantityPriceThree;

  public final l_2 __preparedStmtOfDecreaseQuantityPriceThree;

  public final l_2 __preparedStmtOfDeleteProduct;

  public ProductDaoImpl(g_2 __db) {
    this.__db = __db;
    // INSERT OR IGNORE: adding a product already present keeps the existing row and quantity
    // unchanged.
    this.__insertionAdapterOfProduct = new b(__db) {
      @Override
      public String c() {
        return "INSERT OR IGNORE INTO `product_table`(`product_id`,`product_name`,`description`,`tax_id`,`sku`,`stock`,`qty1`,`qty2`,`qty3`,`price`,`discount`,`price_two`,`price_three`,`active`,`image_one`,`image_two`,`image_three`,`brand_name`,`quantity`,`qty_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind order must match the column list above, 1 to 20; nullable strings get bindNull.
      @Override
      public void e(f_2 stmt, Object entity) {
        Product value = (Product) entity;
        stmt.o.bindLong(1, value.getProductId());
        if (value.getProductName() == null) {
          stmt.o.bindNull(2);
        } else {
          stmt.o.bindString(2, value.getProductName());
        }
        if (value.getDesc() == null) {
          stmt.o.bindNull(3);
        } else {
          stmt.o.bindString(3, value.getDesc());
        }
        stmt.o.bindLong(4, value.getTaxId());
        if (value.getSku() == null) {
          stmt.o.bindNull(5);
        } else {
          stmt.o.bindString(5, value.getSku());
        }
        stmt.o.bindLong(6, value.getStock());
        stmt.o.bindLong(7, value.getQty1());
        stmt.o.bindLong(8, value.getQty2());
        stmt.o.bindLong(9, value.getQty3());
        stmt.o.bindDouble(10, value.getPrice());
        stmt.o.bindDouble(11, value.getDiscount());
        stmt.o.bindDouble(12, value.getPriceTwo());
        stmt.o.bindDouble(13, value.getPriceThree());
        stmt.o.bindLong(14, value.getActive());
        if (value.getImgOne() == null) {
          stmt.o.bindNull(15);
        } else {
          stmt.o.bindString(15, value.getImgOne());
        }
        if (value.getImgTwo() == null) {
          stmt.o.bindNull(16);
        } else {
          stmt.o.bindString(16, value.getImgTwo());
        }
        if (value.getImgThree() == null) {
          stmt.o.bindNull(17);
        } else {
          stmt.o.bindString(17, value.getImgThree());
        }
        if (value.getBrandName() == null) {
          stmt.o.bindNull(18);
        } else {
          stmt.o.bindString(18, value.getBrandName());
        }
        stmt.o.bindLong(19, value.getQuantity());
        stmt.o.bindDouble(20, value.getQtyPrice());
      }
    };
    // The same amount binds to both "?"s in SET. SQLite evaluates SET from the old row, so both
    // use the old quantity: 2 plus 3 at discount 10 gives quantity 5 and qty_price 50.
    this.__preparedStmtOfUpdateQuantityPlus = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity+? , qty_price=discount*(quantity+?) WHERE product_id = ?";
        return _query;
      }
    };
    // Adds one only while quantity is below stock, so it never passes stock; at the limit no row
    // changes.
    this.__preparedStmtOfIncreaseQuantity = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity+1 , qty_price=discount*(quantity+1) WHERE product_id = ? AND quantity < stock";
        return _query;
      }
    };
    // No lower bound is checked, so the caller must stop at the minimum it allows.
    this.__preparedStmtOfDecreaseQuantity = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity-1 , qty_price=discount*(quantity-1) WHERE product_id = ?";
        return _query;
      }
    };
    // Same as the plus update, but priced with price_two.
    this.__preparedStmtOfUpdateQuantityPlusPriceTwo = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity+? , qty_price=price_two*(quantity+?) WHERE product_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseQuantityPriceTwo = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity+1 , qty_price=price_two*(quantity+1) WHERE product_id = ? AND quantity < stock";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseQuantityPriceTwo = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity-1 , qty_price=price_two*(quantity-1) WHERE product_id = ?";
        return _query;
      }
    };
    // Same as the plus update, but priced with price_three.
    this.__preparedStmtOfUpdateQuantityPlusPriceThree = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity+? , qty_price=price_three*(quantity+?) WHERE product_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseQuantityPriceThree = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity+1 , qty_price=price_three*(quantity+1) WHERE product_id = ? AND quantity < stock";
        return _query;
      }
    };
    this.__preparedStmtOfDecreaseQuantityPriceThree = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE product_table SET quantity =quantity-1 , qty_price=price_three*(quantity-1) WHERE product_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProduct = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "Delete from product_table where product_id =?";
        return _query;
      }
    };
  }
}
