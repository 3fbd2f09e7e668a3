package app.repository;

import com.renrorel.uboayecosmetic.model.Notification;

import f.o.r;

import java.util.List;

/**
 * Holds notifications posted by NotificationsCallback.
 */
public final class NotificationRepository {
    public final r<List<Notification>> notifications = new r<>();
}
