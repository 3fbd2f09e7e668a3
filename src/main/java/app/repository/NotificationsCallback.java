/*
 * Publishes notification lists received through Retrofit into NotificationRepository.notifications
 * and passes each received list to ErrorLogger.logList.
 */
package app.repository;

import app.util.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Notification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationsCallback implements Callback<List<Notification>> {
    public final NotificationRepository repository;

    public NotificationsCallback(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
        // A null body, which Retrofit returns for non-2xx status codes, is ignored so the previous
        // notifications remain.
        if (response.body() != null) {
            repository.notifications.postValue(response.body());
            ErrorLogger.logList(response.body(), "repository");
        }
    }

    @Override
    public void onFailure(Call<List<Notification>> call, Throwable t) {
        // IOException signals a network problem and yields an empty list for observers; any other
        // error is only logged.
        if (t instanceof IOException) {
            repository.notifications.postValue(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
