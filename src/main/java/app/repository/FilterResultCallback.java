package app.repository;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.List;

import q.a0;

import support.logging.ErrorLogger;

/**
 * Publishes filter results, replacing whatever list the shared products holder held.
 */
public final class FilterResultCallback implements q.f_2<List<Product>> {
    public final ProductListRepository repository;


    public FilterResultCallback(ProductListRepository productListRepository) {
        this.repository = productListRepository;
    }

    /**
     * A null body is ignored, so earlier results remain visible.
     */
    @Override
    public void a(q.d_2<List<Product>> call, a0<List<Product>> response) {
        if (response.b != null) {
            repository.products.j(response.b);
            Log.i("filterResult", String.valueOf(response.b));
        }
    }

    /**
     * Unlike the sibling callbacks, a network failure posts nothing and leaves the old list.
     */
    @Override
    public void b(q.d_2<List<Product>> call, Throwable t) {
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
