/*
 * Observes the notification list, replaces the adapter's list with each new value, redraws it and
 * toggles the empty-state text.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.ui.NotificationAdapter;

public final class NotificationListObserver implements Observer {
    public final NotificationAdapter notificationAdapter;
    public final TextView txtNoNoti;

    public NotificationListObserver(NotificationAdapter notificationAdapter, TextView txtNoNoti) {
        this.notificationAdapter = notificationAdapter;
        this.txtNoNoti = txtNoNoti;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted value must be a List, or the cast fails; a null value throws at the isEmpty
        // call.
        List notifications = (List) obj;
        // The adapter takes this list instance as it is, replacing its previous contents
        // wholesale.
        notificationAdapter.notifications = notifications;
        notificationAdapter.notifyDataSetChanged();
        // The empty text appears only for an empty list.
        txtNoNoti.setVisibility(!notifications.isEmpty() ? View.GONE : View.VISIBLE);
        Log.i("audioList", String.valueOf(notifications.size()));
    }
}
