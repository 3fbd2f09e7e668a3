/*
 * Builds and shows a feedback dialog from the settings screen. It inflates a custom layout holding
 * a close icon, a rating bar and a text field, adds Submit and Cancel buttons, and wires the
 * handlers once the dialog is shown. Submitting is handed to FeedbackSubmitListener, which reads
 * the rating and the text. The rating bar listener only logs changes, and the close icon dismisses
 * through DismissDialogClickListener.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.fragment.SettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialogListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public FeedbackDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customizedAlert);
        // Inflated with a null parent because the dialog becomes the container, so root layout
        // params from the XML are not applied.
        View dialogView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.feedback_custom_dialog, null);
        builder.setView(dialogView);

        ImageView imgClose = dialogView.findViewById(R.id.img_close);
        Intrinsics.checkNotNullExpressionValue(imgClose, "dialogView.findViewById(R.id.img_close)");
        View ratingBarView = dialogView.findViewById(R.id.rating_bar);
        Intrinsics.checkNotNullExpressionValue(ratingBarView, "dialogView.findViewById(R.id.rating_bar)");
        // The casts assume the layout's view types; a mismatch throws ClassCastException.
        RatingBar ratingBar = (RatingBar) ratingBarView;
        View feedbackView = dialogView.findViewById(R.id.et_feedback);
        Intrinsics.checkNotNullExpressionValue(feedbackView, "dialogView.findViewById(R.id.et_feedback)");
        EditText etFeedback = (EditText) feedbackView;
        builder.setPositiveButton(fragment.getString(R.string.submit), null);
        // Cancel keeps the dialog's default behaviour of dismissing on tap.
        builder.setNegativeButton(fragment.getString(R.string.cancel), null);
        // AlertDialog creates its buttons only when shown, so show must run before getButton or
        // the submit button would be null.
        AlertDialog alertDialog = builder.show();
        // the positive button gets its own listener so the dialog stays open on empty feedback
        Button submitButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submitButton.setOnClickListener(new FeedbackSubmitListener(etFeedback, fragment, ratingBar, alertDialog));
        ratingBar.setOnRatingBarChangeListener(
            (bar, rating, fromUser) -> Log.i("feedbackValue", String.valueOf(rating)));
        // The close icon is a second way out besides Cancel; both only dismiss.
        imgClose.setOnClickListener(new DismissDialogClickListener(alertDialog));
    }
}
