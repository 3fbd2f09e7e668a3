package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.TypeProduct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes product types into the catalog repository; unlike its siblings it does not log a
 * successful list.
 */
public final class CatalogTypeProductsCallback implements q.f_2<List<TypeProduct>> {
    public final CatalogRepository repository;

    public CatalogTypeProductsCallback(CatalogRepository catalogRepository) {
        this.repository = catalogRepository;
    }

    /**
     * A null body is ignored and leaves the previous value.
     */
    @Override
    public void a(q.d_2<List<TypeProduct>> call, a0<List<TypeProduct>> response) {
        if (response.b != null) {
            repository.typeProducts.j(response.b);
        }
    }


    /**
     * Network failure posts an empty list; other throwables are only logged.
     */
    @Override
    public void b(q.d_2<List<TypeProduct>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.typeProducts.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
