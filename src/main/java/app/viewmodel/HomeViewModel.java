/*
 * Supplies the home screen with slides read from the local database at construction, and with
 * categories and product types fetched from the API. CatalogRepository owns the LiveData that its
 * callbacks fill. getCategoryProduct enqueues both requests and points this view model's fields at
 * that LiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.SlideShow;
import com.renrorel.uboayecosmetic.model.TypeProduct;

import app.dao.SlideShowDao;
import app.repository.CatalogCategoriesCallback;
import app.repository.CatalogRepository;
import app.repository.CatalogTypeProductsCallback;
import app.util2.Session;

import java.util.List;

public final class HomeViewModel extends AndroidViewModel {
    /**
     * Placeholders replaced by getCategoryProduct, so observers must attach after calling it to
     * see the fetched data.
     */
    public LiveData<List<Category>> categories = new MutableLiveData<>();
    public CatalogRepository repository;
    public final List<SlideShow> slideShows;
    public LiveData<List<TypeProduct>> typeProducts = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
        AppDatabase.Companion companion = AppDatabase.Companion;
        SlideShowDao slideShowDao = companion.getDatabase(application).slideShowDao();
        repository = new CatalogRepository(slideShowDao, companion.getDatabase(application).productDao());
        slideShows = repository.slideShows;
    }

    /**
     * Loads the category grid and the product-type sections for this user; the view model's
     * holders become the repository's, which the callbacks fill.
     */
    public final void getCategoryProduct(int userId) {
        Session.apiService.getCategories().enqueue(new CatalogCategoriesCallback(repository));
        // Assigned right after enqueue, before any response; the two requests run independently
        // and may finish in either order.
        categories = repository.categories;
        Session.apiService.getTypeProducts(userId).enqueue(new CatalogTypeProductsCallback(repository));
        typeProducts = repository.typeProducts;
    }
}
