package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes fetched products into the product list repository.
 */
public final class ProductsCallback implements q.f_2<List<Product>> {
    public final ProductListRepository repository;

    public ProductsCallback(ProductListRepository productListRepository) {
        this.repository = productListRepository;
    }

    /**
     * Only a non-null body is posted; otherwise the previous list stays.
     */
    @Override
    public void a(q.d_2<List<Product>> call, a0<List<Product>> response) {
        if (response.b != null) {
            repository.products.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * Network failure posts an empty list; other errors are logged and leave the value unchanged.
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
