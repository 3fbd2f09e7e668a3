package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes catalog categories into the catalog repository's observable holder.
 */
public final class CatalogCategoriesCallback implements q.f_2<List<Category>> {
    public final CatalogRepository repository;

    public CatalogCategoriesCallback(CatalogRepository catalogRepository) {
        this.repository = catalogRepository;
    }


    /**
     * A null body posts nothing, so observers keep the last list.
     */
    @Override
    public void a(q.d_2<List<Category>> call, a0<List<Category>> response) {
        if (response.b != null) {
            repository.categories.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * IOException posts an empty list; other errors are logged and the value is left unchanged.
     */
    @Override
    public void b(q.d_2<List<Category>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.categories.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
