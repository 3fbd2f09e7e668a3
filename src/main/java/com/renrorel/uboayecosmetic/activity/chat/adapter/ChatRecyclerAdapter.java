/*
 * Binds each message from the FirebaseUI query to a row, choosing the side and the shown name by
 * sender. onBindViewHolder sets or hides the text and the horizontal image strip for every
 * message. onDataChanged passes each batch of changes on to the MessagesLoadedListener. The userId
 * given at construction is compared as text with each message's chatId.
 */
package com.renrorel.uboayecosmetic.activity.chat.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.FriendlyMessage;

import app.chat.image.ImageAdapter;
import app.events.base.chat.data.callbacks.MessagesLoadedListener;
import app.util.ToastHelper;

/**
 * The chat's messages as the database query delivers them, in order: the sender, the text and
 * the photos of each, the user's own messages on the right and the shop's on the left.
 */
public final class ChatRecyclerAdapter extends FirebaseRecyclerAdapter<FriendlyMessage, ChatRecyclerAdapter.MessageViewHolder> {
    private final Context context;
    private final int userId;
    private final MessagesLoadedListener listener;

    public ChatRecyclerAdapter(FirebaseRecyclerOptions<FriendlyMessage> options, Context context, int userId, MessagesLoadedListener listener) {
        super(options);
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(MessageViewHolder holder, int position, FriendlyMessage message) {
        // Messages the shop writes carry an admin name; the user's carry the user's id as chatId.
        boolean mine = message.getAdminName() == null && String.valueOf(userId).equals(message.getChatId());
        // With userId 42, a message whose chatId is "42" and has no admin name sits at END under
        // its own name; once an admin name is set, the same message sits at START showing that
        // admin name.
        holder.layout.setGravity(mine ? Gravity.END : Gravity.START);
        holder.txtName.setText(mine ? message.getName() : message.getAdminName());
        // Visibility is set in both branches on every bind, because a reused holder would
        // otherwise keep the previous message's text or image strip showing.
        if (message.getMessage() != null) {
            ToastHelper.show(holder.txtMessage);
            holder.txtMessage.setText(message.getMessage());
        } else {
            ToastHelper.hide(holder.txtMessage);
        }
        if (message.getImagelist() != null) {
            ToastHelper.show(holder.recyclerImages);
            // Each bind makes a new ImageAdapter over that message's own image list.
            holder.recyclerImages.setAdapter(new ImageAdapter(context, message.getImagelist()));
        } else {
            ToastHelper.hide(holder.recyclerImages);
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    /**
     * FirebaseUI calls this after each set of updates from the query, the first load included, so
     * the listener runs on every change rather than once.
     */
    @Override
    public void onDataChanged() {
        listener.onMessagesLoaded();
    }

    /**
     * This is an inner class, not a static one, so the constructor can use the adapter's context
     * for the image strip's layout manager.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final TextView txtName;
        public final TextView txtMessage;
        public final RecyclerView recyclerImages;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // The cast needs the root view of item_message to be a LinearLayout, since setGravity
            // in binding depends on it.
            layout = (LinearLayout) itemView;
            txtName = itemView.findViewById(R.id.txt_name);
            txtMessage = itemView.findViewById(R.id.txt_message);
            recyclerImages = itemView.findViewById(R.id.recycler_images);
            // The layout manager is attached once per holder, because it stays valid across
            // rebinds.
            recyclerImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
