/*
 * Keeps a slide-show DAO and the slide-show list read from it at construction.
 */
package app.repository;

import app.dao.SlideShowDao;
import app.dao.SlideShowDaoImpl;

import com.renrorel.uboayecosmetic.model.SlideShow;

import java.util.List;

public final class BannerRepository {
    public final SlideShowDao slideShowDao;
    public final List<SlideShow> slideShows;

    public BannerRepository(SlideShowDao slideShowDao) {
        this.slideShowDao = slideShowDao;
        // The DAO must be a SlideShowDaoImpl, else this cast throws ClassCastException.
        this.slideShows = ((SlideShowDaoImpl) slideShowDao).getSlideShows();
    }
}
