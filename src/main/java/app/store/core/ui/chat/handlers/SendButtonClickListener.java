package app.store.core.ui.chat.handlers;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;
import com.renrorel.uboayecosmetic.model.Customer;
import com.renrorel.uboayecosmetic.model.FriendlyMessage;

/**
 * Sends the typed text as a new message under "Chats", in the user's name, and clears the field.
 */
public final class SendButtonClickListener implements View.OnClickListener {
    public final ChattingActivity activity;

    public SendButtonClickListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // MessageInputWatcher sets hasText only while the field holds non-blank text.
        if (activity.hasText) {
            Customer customer = activity.customer;
            // The chat screen loads the messages whose chatId is the customer id.
            FriendlyMessage friendlyMessage = new FriendlyMessage(null, activity.mMessageEditText.getText().toString().trim(),
                    null, Boolean.FALSE, customer.getId(), customer.getName(), null);
            // push() makes a new time-ordered key, so messages list in send order and none
            // overwrites another.
            activity.mFirebaseDatabaseReference.child("Chats").push().setValue(friendlyMessage);
            // The field is cleared once the write is issued, without waiting for it to complete.
            activity.mMessageEditText.setText("");
        }
    }
}
