/*
 * Retrofit callback for an image upload that answers with a list of ImageMessage. On a non-null
 * body it wraps the images in a new FriendlyMessage carrying the customer's id and name. It then
 * writes that message under a fresh push key below "Chats" in the activity's Firebase reference.
 * On failure it shows a connection toast for I/O errors and logs anything else. Both paths dismiss
 * the progress dialog first.
 */
package app.chat.handlers;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;
import com.renrorel.uboayecosmetic.model.FriendlyMessage;
import com.renrorel.uboayecosmetic.model.ImageMessage;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.util.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadCallback implements Callback<List<ImageMessage>> {
    public final ChattingActivity activity;

    public UploadCallback(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public void onResponse(
            Call<List<ImageMessage>> call, Response<List<ImageMessage>> response) {
        // Dismissed before any check, so the spinner closes even when the body is null.
        this.activity.progressDialog.dismiss();
        // A null body, as Retrofit gives for non-success HTTP codes, is only logged; no chat
        // message is written.
        if (response.body() != null) {
            Log.i("myImageSend", String.valueOf(response.body()));
            FriendlyMessage friendlyMessage = new FriendlyMessage(null, null, response.body(),
                    Boolean.FALSE, this.activity.customer.getId(),
                    this.activity.customer.getName(), null);
            DatabaseReference databaseReference = this.activity.mFirebaseDatabaseReference;
            // Fails fast with NullPointerException if the activity has no database reference yet.
            Objects.requireNonNull(databaseReference);
            // push() makes a new child with a unique key each time, so repeated uploads never
            // overwrite earlier messages.
            databaseReference.child("Chats")
                    .push()
                    .setValue(friendlyMessage);
            return;
        }
        Log.i("myImageSend", "response is null");
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<List<ImageMessage>> call,
                  Throwable t) {
        this.activity.progressDialog.dismiss();
        // Retrofit reports network problems as IOException, so only those reach the user as a
        // toast; other errors such as conversion failures are only logged.
        if (t instanceof IOException) {
            ToastHelper.showToast(this.activity, "No internet connection");
            return;
        }
        // A failure without a message is logged as "null".
        Log.i("Retrofit error", String.valueOf(t.getMessage()));
    }
}
