/*
 * Holds the slide-show list read once from the DAO at construction, plus LiveData holders for
 * categories, featured categories and brands that HomeCategoriesCallback, HomeFeaturedCallback and
 * HomeBrandsCallback fill from Retrofit responses.
 */
package app.repository;

import app.dao.SlideShowDao;
import app.dao.SlideShowDaoImpl;

import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.SlideShow;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class HomeRepository {
    public final SlideShowDao slideShowDao;
    public final List<SlideShow> slideShows;
    public final MutableLiveData<List<Category>> categories;
    public final MutableLiveData<List<Category>> featuredCategories;
    public final MutableLiveData<List<Brand>> brands;

    public HomeRepository(SlideShowDao slideShowDao) {
        this.slideShowDao = slideShowDao;
        // Needs a SlideShowDaoImpl; any other SlideShowDao makes this cast throw.
        this.slideShows = ((SlideShowDaoImpl) slideShowDao).getSlideShows();
        this.categories = new MutableLiveData<>();
        this.featuredCategories = new MutableLiveData<>();
        this.brands = new MutableLiveData<>();
    }
}
