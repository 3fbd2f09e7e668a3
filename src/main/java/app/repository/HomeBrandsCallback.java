package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Brand;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes the fetched brands into the home repository's observable list.
 */
public final class HomeBrandsCallback implements q.f_2<List<Brand>> {
    public final HomeRepository repository;

    public HomeBrandsCallback(HomeRepository homeRepository) {
        this.repository = homeRepository;
    }

    /**
     * A null body leaves the previous value in place, so observers keep whatever they last saw.
     */
    @Override
    public void a(q.d_2<List<Brand>> call, a0<List<Brand>> response) {
        if (response.b != null) {
            repository.brands.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }


    /**
     * Network failures publish an empty list so the screen still updates; other errors are only
     * logged.
     */
    @Override
    public void b(q.d_2<List<Brand>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.brands.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
