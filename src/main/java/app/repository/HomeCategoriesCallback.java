package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes the fetched category list into the home repository's categories holder.
 */
public final class HomeCategoriesCallback implements q.f_2<List<Category>> {
    public final HomeRepository repository;


    public HomeCategoriesCallback(HomeRepository homeRepository) {
        this.repository = homeRepository;
    }

    /**
     * Only a non-null body is published; otherwise observers keep the earlier list.
     */
    @Override
    public void a(q.d_2<List<Category>> call, a0<List<Category>> response) {
        if (response.b != null) {
            repository.categories.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * Network errors clear the list to empty; other throwables are logged without touching
     * observers.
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
