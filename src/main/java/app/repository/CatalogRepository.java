/*
 * Builds catalog state: a slide-show list read once from the DAO, and two LiveData holders that
 * CatalogCategoriesCallback and CatalogTypeProductsCallback fill from network responses.
 */
package app.repository;

import app.dao.ProductDao;
import app.dao.SlideShowDao;
import app.dao.SlideShowDaoImpl;

import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.SlideShow;
import com.renrorel.uboayecosmetic.model.TypeProduct;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class CatalogRepository {
    public final SlideShowDao slideShowDao;
    public final List<SlideShow> slideShows;
    /**
     * Has no value until a callback posts one, so observers are not called before that.
     */
    public final MutableLiveData<List<Category>> categories;
    public final MutableLiveData<List<TypeProduct>> typeProducts;

    public CatalogRepository(SlideShowDao slideShowDao, ProductDao productDao) {
        this.slideShowDao = slideShowDao;
        // Requires a SlideShowDaoImpl, else this cast throws ClassCastException.
        this.slideShows = ((SlideShowDaoImpl) slideShowDao).getSlideShows();
        this.categories = new MutableLiveData<>();
        new MutableLiveData<>();
        this.typeProducts = new MutableLiveData<>();
    }
}
