/*
 * Gives cart screens access to the products table through a ProductRepository over the app
 * database's product DAO. The count and total are LiveData built on Room's invalidation tracker,
 * so they requery whenever product_table changes, including after the blocking updates here.
 * Lookups and quantity changes run on the calling thread through the generated DAO's shared
 * statements, reached by casting repository.dao. Insert instead launches InsertProductCoroutine in
 * viewModelScope.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.model.Product;

import app.dao.FirstIntOrNullCallable;
import app.dao.ProductDaoImpl;
import app.repository.ProductRepository;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CartViewModel extends AndroidViewModel {
    public final LiveData<List<Product>> productList;
    public final ProductRepository repository;

    public CartViewModel(Application application) {
        super(application);
        repository = new ProductRepository(AppDatabase.Companion.getDatabase(application).productDao());
        productList = repository.products;
    }

    // Observes the number of products stored in the cart table
    public final LiveData<Integer> getCount() {
        ProductDaoImpl dao = (ProductDaoImpl) repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select Count(product_id) from product_table", 0);
        // The callable runs the acquired query each time product_table is invalidated; false means
        // the query is not wrapped in a transaction.
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"product_table"}, false, new FirstIntOrNullCallable(dao, query));
    }

    // Observes the cart's total before tax, the sum of the line prices; null while the cart is
    // empty
    public final LiveData<Integer> getTotal() {
        ProductDaoImpl dao = (ProductDaoImpl) repository.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(qty_price) FROM product_table", 0);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"product_table"}, false, new FirstIntOrNullCallable(dao, query));
    }

    // How many cart lines hold this product: 0 when it is not in the cart yet
    public final int getProductCounter(int productId) {
        return firstInt("SELECT COUNT(product_id) FROM product_table WHERE product_id = ?", productId);
    }

    /**
     * Reads the quantity of the first matching row and returns 0 when the product is not in the
     * cart, the same value as a stored 0.
     */
    public final int getProductQty(int productId) {
        return firstInt("SELECT quantity FROM product_table WHERE product_id = ?", productId);
    }

    public final void insert(Product product) {
        // viewModelScope runs on the main thread, so the line is stored before this returns
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertProductCoroutine(this, product, null));
    }

    public final void updateQuantityPlus(int quantity, int productId) {
        // The statement takes three parameters, bound in the order quantity, quantity, productId;
        // for example (2, 2, 7) binds product 7.
        update(dao().__preparedStmtOfUpdateQuantityPlus, quantity, quantity, productId);
    }

    public final void updateQuantityPlusPriceTwo(int quantity, int productId) {
        update(dao().__preparedStmtOfUpdateQuantityPlusPriceTwo, quantity, quantity, productId);
    }

    public final void updateQuantityPlusPriceThree(int quantity, int productId) {
        update(dao().__preparedStmtOfUpdateQuantityPlusPriceThree, quantity, quantity, productId);
    }

    public final void increaseQuantity(int productId) {
        // The increase, decrease and delete statements bind only the product id, as their single
        // parameter.
        update(dao().__preparedStmtOfIncreaseQuantity, productId);
    }

    public final void increaseQuantityPriceTwo(int productId) {
        update(dao().__preparedStmtOfIncreaseQuantityPriceTwo, productId);
    }

    public final void increaseQuantityPriceThree(int productId) {
        update(dao().__preparedStmtOfIncreaseQuantityPriceThree, productId);
    }

    public final void decreaseQuantity(int productId) {
        update(dao().__preparedStmtOfDecreaseQuantity, productId);
    }

    public final void decreaseQuantityPriceTwo(int productId) {
        update(dao().__preparedStmtOfDecreaseQuantityPriceTwo, productId);
    }

    public final void decreaseQuantityPriceThree(int productId) {
        update(dao().__preparedStmtOfDecreaseQuantityPriceThree, productId);
    }

    public final void deleteProduct(int productId) {
        update(dao().__preparedStmtOfDeleteProduct, productId);
    }

    /**
     * Each database helper relies on this cast, so repository.dao must be the generated
     * ProductDaoImpl or these calls throw ClassCastException.
     */
    private ProductDaoImpl dao() {
        return (ProductDaoImpl) repository.dao;
    }

    // Runs one of the DAO's cart statements with its arguments bound in order, in a transaction so
    // the observers of product_table are told
    private void update(SharedSQLiteStatement statement, int... args) {
        ProductDaoImpl dao = dao();
        // Room rejects this blocking call when the thread is inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            // SQLite parameters are 1-based: args (3, 3, 42) bind ?1 = 3, ?2 = 3 and ?3 = 42.
            stmt.bindLong(i + 1, args[i]);
        }
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful, as happens when executeUpdateDelete throws,
            // rolls the change back. The statement is released either way, so the shared instance
            // can be acquired again.
            dao.database.endTransaction();
            statement.release(stmt);
        }
    }

    // The first column of the first row for a one-argument query, 0 when there is no row
    private int firstInt(String sql, int productId) {
        ProductDaoImpl dao = dao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, productId);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // A COUNT query always yields one row; the 0 fallback covers the quantity lookup for a
            // product not in the cart.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's shared pool, so it must not be used after
            // this.
            query.release();
        }
    }
}
