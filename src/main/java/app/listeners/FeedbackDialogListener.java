package app.listeners;

import android.content.Context;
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

/**
 * Builds and shows the feedback dialog, which has a rating bar, a text field and a close icon.
 */
public final class FeedbackDialogListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public FeedbackDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment this$0 = this.fragment;
        int i = SettingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customizedAlert);
        // Inflated with a null parent because the dialog supplies its own container.
        View dialogView = LayoutInflater.from(this$0.getContext()).inflate(R.layout.feedback_custom_dialog, null);
        builder.setView(dialogView);

        ImageView btnClose = dialogView.findViewById(R.id.img_close);
        Intrinsics.checkNotNullExpressionValue(btnClose, "dialogView.findViewById(R.id.img_close)");
        ImageView imgClose = btnClose;
        View findViewById = dialogView.findViewById(R.id.rating_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(R.id.rating_bar)");
        RatingBar ratingBar = (RatingBar) findViewById;
        View findViewById2 = dialogView.findViewById(R.id.et_feedback);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogView.findViewById(R.id.et_feedback)");
        EditText etFeedback = (EditText) findViewById2;
        // Both buttons start with null listeners. The positive one is replaced once the dialog is
        // showing.
        builder.setPositiveButton(this$0.getString(R.string.submit), null);
        builder.setNegativeButton(this$0.getString(R.string.cancel), null);
        AlertDialog alertDialog = builder.show();
        // the positive button gets its own listener so the dialog stays open on empty feedback
        Button button = alertDialog.getButton(-1);
        button.setOnClickListener(new FeedbackSubmitListener(etFeedback, this$0, ratingBar, alertDialog));
        // This listener only logs. The rating that gets sent is read from the bar on submit.
        ratingBar.setOnRatingBarChangeListener(
            (ratingBar1, v, fromUser) -> Log.i("feedbackValue", String.valueOf(v)));
        // The close icon dismisses without sending. The negative button's null listener also just
        // dismisses.
        imgClose.setOnClickListener(new DismissDialogClickListener(alertDialog));
    }
}
