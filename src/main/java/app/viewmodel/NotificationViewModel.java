/*
 * Pairs a NotificationRepository made for each instance with a notifications LiveData that starts
 * with no value and that this class never sets.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.model.Notification;

import androidx.lifecycle.ViewModel;

import app.repository.NotificationRepository;

import java.util.List;

public final class NotificationViewModel extends ViewModel {
    public LiveData<List<Notification>> notifications = new MutableLiveData<>();
    public NotificationRepository repository;

    public NotificationViewModel() {
        repository = new NotificationRepository();
    }
}
