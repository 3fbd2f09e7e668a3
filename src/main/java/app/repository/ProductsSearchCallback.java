package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes search results into the product search repository.
 */
public final class ProductsSearchCallback implements q.f_2<List<Product>> {
    public final ProductSearchRepository repository;

    public ProductsSearchCallback(ProductSearchRepository productSearchRepository) {
        this.repository = productSearchRepository;
    }

    /**
     * A null body posts nothing and keeps earlier results.
     */
    @Override
    public void a(q.d_2<List<Product>> call, a0<List<Product>> response) {
        if (response.b != null) {
            repository.products.j(response.b);

            ErrorLogger.logList(response.b, "repository");
        }
    }


    /**
     * IOException posts an empty list; other throwables are only logged.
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
