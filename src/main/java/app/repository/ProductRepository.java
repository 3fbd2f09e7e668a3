/*
 * Exposes the whole product_table as Room-backed LiveData built from the DAO's database and a
 * ProductListCallable.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.dao.ProductDao;
import app.dao.ProductDaoImpl;
import app.dao.ProductListCallable;

import com.renrorel.uboayecosmetic.model.Product;

import java.util.List;

public final class ProductRepository {
    public final ProductDao dao;
    public final LiveData<List<Product>> products;

    public ProductRepository(ProductDao productDao) {
        this.dao = productDao;
        // Requires a ProductDaoImpl; its database and invalidation tracker are reached directly.
        ProductDaoImpl productDaoImpl = (ProductDaoImpl) productDao;
        // The query has no bind arguments, so its count is zero; the callable receives it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_table", 0);
        // live query that is re-run whenever product_table changes
        this.products = productDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"product_table"}, false, new ProductListCallable(productDaoImpl, query));
    }
}
