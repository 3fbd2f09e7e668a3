package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Shares the products holder with the other product callbacks; the most recent posting is what
 * observers see.
 */
public final class ProductsFallbackCallback implements q.f_2<List<Product>> {
    public final ProductListRepository repository;


    public ProductsFallbackCallback(ProductListRepository productListRepository) {
        this.repository = productListRepository;
    }

    /**
     * Only a non-null body replaces the current list.
     */
    @Override
    public void a(q.d_2<List<Product>> call, a0<List<Product>> response) {
        if (response.b != null) {
            repository.products.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * Network errors clear the list to empty; other throwables are logged.
     */
    @Override
    public void b(q.d_2<List<Product>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.products.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
