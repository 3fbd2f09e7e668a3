package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Posts refreshed products into the shared holder, replacing any earlier result.
 */
public final class ProductsRefreshCallback implements q.f_2<List<Product>> {
    public final ProductListRepository repository;


    public ProductsRefreshCallback(ProductListRepository productListRepository) {
        this.repository = productListRepository;
    }

    /**
     * A null body leaves the existing list untouched.
     */
    @Override
    public void a(q.d_2<List<Product>> call, a0<List<Product>> response) {
        if (response.b != null) {
            repository.products.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * Network failure posts an empty list; other throwables are only logged.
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
