/*
 * Builds a HomeRepository over the slide-show DAO and keeps the repository's slide list, which
 * getCatBanner hands out as is. The three LiveData fields start as empty MutableLiveData that this
 * class never fills.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.SlideShow;

import app.dao.SlideShowDao;
import app.repository.HomeRepository;

import java.util.List;

public final class CategoryViewModel extends AndroidViewModel {
    public LiveData<List<Category>> categories = new MutableLiveData<>();
    public LiveData<List<Category>> featuredCategories = new MutableLiveData<>();
    public LiveData<List<Brand>> brands = new MutableLiveData<>();
    public HomeRepository repository;
    public final List<SlideShow> slideShows;

    public CategoryViewModel(Application application) {
        super(application);
        SlideShowDao dao = AppDatabase.Companion.getDatabase(application).slideShowDao();
        repository = new HomeRepository(dao);
        // The list reference is taken once, at construction, so a different list the repository
        // assigns later is not seen here.
        slideShows = repository.slideShows;
    }

    /** The stored slides, shown as the category screen's banner row. */
    public final List<SlideShow> getCatBanner() {
        return slideShows;
    }
}
