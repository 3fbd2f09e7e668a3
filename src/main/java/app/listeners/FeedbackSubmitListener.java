/*
 * Sends the feedback from the dialog. When the text field is non-empty, it posts the rating as an
 * int and the text through the shared API service, with FeedbackMessageCallback handling the
 * reply, and then closes the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import app.util2.Session;

import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final EditText feedbackInput;
    public final SettingFragment fragment;
    public final RatingBar ratingBar;
    public final AlertDialog dialog;

    public FeedbackSubmitListener(EditText etFeedback, SettingFragment fragment, RatingBar ratingBar, AlertDialog alertDialog) {
        this.feedbackInput = etFeedback;
        this.fragment = fragment;
        this.ratingBar = ratingBar;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(feedbackInput, "$etFeedback");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(ratingBar, "$ratingBar");
        CharSequence text = feedbackInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "etFeedback.text");
        // Empty text returns without dismissing, so the dialog stays open and nothing is sent.
        if (!(text.length() > 0)) {
            return;
        }
        // The float rating is truncated toward zero, so 3.5 becomes 3. The call is queued
        // asynchronously, so the dialog closes before any response arrives.
        Session.apiService.storeFeedback((int) ratingBar.getRating(), feedbackInput.getText().toString()).enqueue(new FeedbackMessageCallback(fragment));
        dialog.dismiss();
    }
}
