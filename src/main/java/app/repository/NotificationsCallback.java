package app.repository;

import support.logging.ErrorLogger;

import com.renrorel.uboayecosmetic.model.Notification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import q.a0;

/**
 * Publishes fetched notifications into the notification repository's holder.
 */
public final class NotificationsCallback implements q.f_2<List<Notification>> {
    public final NotificationRepository repository;

    public NotificationsCallback(NotificationRepository notificationRepository) {
        this.repository = notificationRepository;
    }

    /**
     * Only a non-null body is posted, so observers keep the last list otherwise.
     */
    @Override
    public void a(q.d_2<List<Notification>> call, a0<List<Notification>> response) {
        if (response.b != null) {
            repository.notifications.j(response.b);
            ErrorLogger.logList(response.b, "repository");
        }
    }

    /**
     * IOException posts an empty list so the view refreshes; other errors are only logged.
     */
    @Override
    public void b(q.d_2<List<Notification>> call, Throwable t) {
        if (t instanceof IOException) {
            repository.notifications.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
