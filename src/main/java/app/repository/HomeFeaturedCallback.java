package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes the fetched featured categories into the home repository's observable list.
 */
public final class HomeFeaturedCallback implements q.f_2<List<Category>> {
    public final HomeRepository repository;

    public HomeFeaturedCallback(HomeRepository homeRepository) {
        this.repository = homeRepository;
    }

    /**
     * A null body publishes nothing, so the last posted list stays current.
     */
    @Override
    public void a(q.d_2<List<Category>> call, a0<List<Category>> response) {
        if (response.b != null) {
            repository.featuredCategories.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }


    /**
     * An IOException yields an empty list for observers; any other failure is logged and leaves
     * the value unchanged.
     */
    @Override
    public void b(q.d_2<List<Category>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.featuredCategories.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
