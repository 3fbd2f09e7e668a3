/*
 * View model for the welcome screen. It builds one repository over the slide show DAO and one over
 * the delivery time slot DAO, both from AppDatabase. It keeps their slide show and delivery fee
 * lists as its own fields. InsertSlideShowListTask reads slideShowRepository from this class to
 * reach the DAO.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.renrorel.uboayecosmetic.database.AppDatabase;
import com.renrorel.uboayecosmetic.model.DeliveryFee;
import com.renrorel.uboayecosmetic.model.SlideShow;

import app.dao.DeliveryTimeSlotDao;
import app.dao.SlideShowDao;

import app.repository.BannerRepository;
import app.repository.CheckoutRepository;

import java.util.List;

public final class WelcomeViewModel extends AndroidViewModel {
    public final BannerRepository slideShowRepository;
    public final CheckoutRepository deliveryRepository;
    public final List<SlideShow> slideShows;
    public final List<DeliveryFee> deliveryFees;

    public WelcomeViewModel(Application application) {
        super(application);
        AppDatabase.Companion companion = AppDatabase.Companion;
        // getDatabase is called once for each DAO, with the same application each time.
        SlideShowDao slideShowDao = companion.getDatabase(application).slideShowDao();
        DeliveryTimeSlotDao timeSlotDao = companion.getDatabase(application).deliveryTimeSlotDao();
        slideShowRepository = new BannerRepository(slideShowDao);
        deliveryRepository = new CheckoutRepository(timeSlotDao);
        // These fields are read once, so later reassignments of the repository fields are not seen
        // here.
        slideShows = slideShowRepository.slideShows;
        deliveryFees = deliveryRepository.deliveryFees;
    }

}
