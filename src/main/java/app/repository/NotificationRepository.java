/*
 * Holds one LiveData of notifications, without a value until NotificationsCallback posts a list.
 */
package app.repository;

import com.renrorel.uboayecosmetic.model.Notification;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class NotificationRepository {
    public final MutableLiveData<List<Notification>> notifications = new MutableLiveData<>();
}
