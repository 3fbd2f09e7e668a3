/*
 * Runs one Room query against a ProductDaoImpl's database and maps every row of the result into a
 * Product, returning them as a list in cursor order. The 20 column indexes are resolved by name
 * once before the loop. Each row is then read field by field and copied into a new Product through
 * its setters. The cursor is closed at the end of every call, but the query is released only when
 * this object is finalized, so it stays bound between calls.
 */
package app.dao;

import android.database.Cursor;

import com.renrorel.uboayecosmetic.model.Product;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ProductListCallable implements Callable<List<Product>> {
    @Override
    public List<Product> call() {
        final Cursor _cursor = DBUtil.query(productDao.database, statement, false);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so the query must return all 20
            // product_table columns under these names, for example SELECT * on that table.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_id");
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
            final int _cursorIndexOfQty1 = CursorUtil.getColumnIndexOrThrow(_cursor, "qty1");
            final int _cursorIndexOfQty2 = CursorUtil.getColumnIndexOrThrow(_cursor, "qty2");
            final int _cursorIndexOfQty3 = CursorUtil.getColumnIndexOrThrow(_cursor, "qty3");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfPriceTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "price_two");
            final int _cursorIndexOfPriceThree = CursorUtil.getColumnIndexOrThrow(_cursor, "price_three");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfImgOne = CursorUtil.getColumnIndexOrThrow(_cursor, "image_one");
            final int _cursorIndexOfImgTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "image_two");
            final int _cursorIndexOfImgThree = CursorUtil.getColumnIndexOrThrow(_cursor, "image_three");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfQtyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "qty_price");
            // getCount sizes the list up front; an empty result still returns an empty list, never
            // null.
            final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
            // moveToNext starts from before the first row, so the loop visits each row once and
            // stops when it returns false.
            while (_cursor.moveToNext()) {
                final Product _item;
                // A fresh Product is made for each row, so no object is shared between list
                // entries.
                _item = new Product();
                final int _tmpProductId;
                // Integer columns are read with getInt and real columns with getDouble, matching
                // the bindLong and bindDouble calls ProductDaoImpl uses when inserting the same
                // fields.
                _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                _item.setProductId(_tmpProductId);
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                _item.setProductName(_tmpProductName);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                _item.setDesc(_tmpDesc);
                final int _tmpTaxId;
                _tmpTaxId = _cursor.getInt(_cursorIndexOfTaxId);
                _item.setTaxId(_tmpTaxId);
                final String _tmpSku;
                _tmpSku = _cursor.getString(_cursorIndexOfSku);
                _item.setSku(_tmpSku);
                final int _tmpStock;
                _tmpStock = _cursor.getInt(_cursorIndexOfStock);
                _item.setStock(_tmpStock);
                final int _tmpQty1;
                _tmpQty1 = _cursor.getInt(_cursorIndexOfQty1);
                _item.setQty1(_tmpQty1);
                final int _tmpQty2;
                _tmpQty2 = _cursor.getInt(_cursorIndexOfQty2);
                _item.setQty2(_tmpQty2);
                final int _tmpQty3;
                _tmpQty3 = _cursor.getInt(_cursorIndexOfQty3);
                _item.setQty3(_tmpQty3);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final double _tmpDiscount;
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                _item.setDiscount(_tmpDiscount);
                final double _tmpPriceTwo;
                _tmpPriceTwo = _cursor.getDouble(_cursorIndexOfPriceTwo);
                _item.setPriceTwo(_tmpPriceTwo);
                final double _tmpPriceThree;
                _tmpPriceThree = _cursor.getDouble(_cursorIndexOfPriceThree);
                _item.setPriceThree(_tmpPriceThree);
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _item.setActive(_tmpActive);
                final String _tmpImgOne;
                _tmpImgOne = _cursor.getString(_cursorIndexOfImgOne);
                _item.setImgOne(_tmpImgOne);
                final String _tmpImgTwo;
                _tmpImgTwo = _cursor.getString(_cursorIndexOfImgTwo);
                _item.setImgTwo(_tmpImgTwo);
                final String _tmpImgThree;
                _tmpImgThree = _cursor.getString(_cursorIndexOfImgThree);
                _item.setImgThree(_tmpImgThree);
                final String _tmpBrandName;
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                _item.setBrandName(_tmpBrandName);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final double _tmpQtyPrice;
                // qty_price is read as stored, not recomputed from quantity and a price, so it
                // holds whatever the insert or a quantity update last wrote.
                _tmpQtyPrice = _cursor.getDouble(_cursorIndexOfQtyPrice);
                _item.setQtyPrice(_tmpQtyPrice);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * The query is passed in through the constructor and released by this object in finalize.
     */
    public final RoomSQLiteQuery statement;
    public final ProductDaoImpl productDao;

    public ProductListCallable(final ProductDaoImpl productDao,
    final RoomSQLiteQuery _statement) {
        this.productDao = productDao;
        this.statement = _statement;
    }

    /**
     * Releasing here rather than at the end of call keeps the query bound between calls; until
     * this object is collected, the query is not returned to Room's pool.
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
