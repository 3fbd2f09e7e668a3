package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.model.Product;

import app.dao.FirstIntQueryCallable;
import app.dao.ProductDaoImpl;
import app.repository.ProductRepository;

import java.util.List;

public final class CartViewModel extends AndroidViewModel {
    public final LiveData<List<Product>> cartProducts;
    public final ProductRepository repository;

    public CartViewModel(Application application) {
        super(application);
        // The repository wraps the shared database's product DAO, so the cart lives in local
        // storage.
        repository = new ProductRepository(AppDatabase.Companion.getDatabase(application).productDao());
        cartProducts = repository.products;
    }

    // Observes the number of products stored in the cart table
    public final LiveData<Integer> getCount() {
        ProductDaoImpl dao = (ProductDaoImpl) repository.dao;
        // The query takes no bind arguments, hence zero.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select Count(product_id) from product_table", 0);
        // Recomputes the count whenever product_table is invalidated; false runs it outside a
        // transaction.
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"product_table"}, false, new FirstIntQueryCallable(dao, query));
    }
}
