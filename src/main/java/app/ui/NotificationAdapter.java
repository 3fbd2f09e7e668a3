/*
 * Lists notifications as rows of a formatted date and a message. onBindViewHolder takes the
 * notification at the row's position and formats its created time through Session's formatDate. It
 * shows the notification's notiName as the message and attaches a click listener built from this
 * adapter and that notification.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Notification;

import java.util.ArrayList;
import java.util.List;

import app.util2.Session;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Kept from the constructor, which rejects a null value.
     */
    public final Context context;
    /**
     * Starts empty; a null list counts as zero rows.
     */
    public List<Notification> notifications;

    public NotificationAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        notifications = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot false gives the row the parent's layout params while RecyclerView attaches
        // it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Notification notification = notifications.get(position);
        holder.getDateView().setText(Session.INSTANCE.formatDate(notification.getCreatedTime()));
        holder.getMessageView().setText(notification.getNotiName());
        // The listener is replaced on each bind, so a reused holder reports the notification it
        // currently shows.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, notification));
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView messageView;

        /**
         * Both text views are found once per inflated row; a missing id fails at once with a
         * NullPointerException naming the lookup.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View dateView = itemView.findViewById(R.id.txt_date);
            Intrinsics.checkNotNullExpressionValue(dateView, "itemView.findViewById(R.id.txt_date)");
            this.dateView = (TextView) dateView;
            View messageView = itemView.findViewById(R.id.txt_message);
            Intrinsics.checkNotNullExpressionValue(messageView, "itemView.findViewById(R.id.txt_message)");
            this.messageView = (TextView) messageView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getMessageView() {
            return this.messageView;
        }
    }
}
