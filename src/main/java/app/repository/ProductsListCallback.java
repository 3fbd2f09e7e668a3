package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Writes into the same products holder as the other product callbacks, so the last response to
 * arrive wins.
 */
public final class ProductsListCallback implements q.f_2<List<Product>> {
    public final ProductListRepository repository;

    public ProductsListCallback(ProductListRepository productListRepository) {
        this.repository = productListRepository;
    }

    /**
     * A null body posts nothing and keeps the current list.
     */
    @Override
    public void a(q.d_2<List<Product>> call, a0<List<Product>> response) {
        if (response.b != null) {
            repository.products.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * IOException posts an empty list; other failures are only logged.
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
