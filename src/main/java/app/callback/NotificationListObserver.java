package app.callback;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renrorel.uboayecosmetic.activity.setting.NotificationActivity;

import java.util.List;

import app.ui.NotificationAdapter;

/**
 * Observer that replaces the notification list and shows the empty text when nothing is left.
 */
public final class NotificationListObserver implements Observer {
    public final NotificationAdapter notificationAdapter;
    public final TextView txtNoNoti;

    public NotificationListObserver(NotificationAdapter notificationAdapter, TextView textView) {
        this.notificationAdapter = notificationAdapter;
        this.txtNoNoti = textView;
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationAdapter notificationAdapter = this.notificationAdapter;
        TextView textView = this.txtNoNoti;
        List list = (List) obj;
        int i = NotificationActivity.DEFAULT_VALUE;
        // The whole list is replaced, not appended to.
        notificationAdapter.notifications = list;
        notificationAdapter.notifyDataSetChanged();
        // Visibility 8 hides the empty text and 0 shows it, so it appears only for an empty list.
        textView.setVisibility(!list.isEmpty() ? 8 : 0);
        Log.i("audioList", String.valueOf(list.size()));
    }
}
