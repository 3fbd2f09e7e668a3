package app.repository;

import app.dao.SlideShowDao;
import app.dao.SlideShowDaoImpl;

import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.SlideShow;

import f.o.r;

import java.util.List;

/**
 * Slide shows are read once at construction; the three holders start empty until their callbacks
 * post.
 */
public final class HomeRepository {
    public final SlideShowDao slideShowDao;
    public final List<SlideShow> slideShows;
    public final r<List<Category>> categories;
    public final r<List<Category>> featuredCategories;
    public final r<List<Brand>> brands;

    public HomeRepository(SlideShowDao slideShowDao) {
        this.slideShowDao = slideShowDao;
        // Requires the SlideShowDaoImpl implementation; any other SlideShowDao throws
        // ClassCastException here.
        this.slideShows = ((SlideShowDaoImpl) slideShowDao).getSlideShows();
        this.categories = new r<>();
        this.featuredCategories = new r<>();
        this.brands = new r<>();
    }
}
