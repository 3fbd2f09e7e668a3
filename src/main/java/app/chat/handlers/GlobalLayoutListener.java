/*
 * Layout listener on the chat screen that guesses whether the soft keyboard is open after each
 * layout pass. It compares the root view's bottom with the bottom of the window's visible frame.
 * When the keyboard is up, the file, camera and image buttons are hidden. When it is down, the
 * message field loses focus and the three buttons are shown again.
 */
package app.chat.handlers;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.renrorel.uboayecosmetic.activity.chat.activity.ChattingActivity;

import app.util.ToastHelper;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChattingActivity activity;

    public GlobalLayoutListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Any view in the window would do; the message field is used only to reach the root view.
        View rootView = activity.mMessageEditText.getRootView();
        Rect rect = new Rect();
        // Fills rect with the part of the window not covered by system UI such as the keyboard.
        rootView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();
        // A visible area more than 100dp shorter than the root view means the soft keyboard is shown
        if (rootView.getBottom() - rect.bottom > 100 * displayMetrics.density) {
            Log.d("keyboard", "keyboard UP");
            ToastHelper.hide(activity.mAddMessageFile);
            ToastHelper.hide(activity.mAddMessageCamera);
            ToastHelper.hide(activity.mAddMessageImage);
        } else {
            Log.d("keyboard", "keyboard Down");
            // Runs on every layout pass while the gap stays small, not only when the keyboard
            // closes.
            activity.mMessageEditText.clearFocus();
            ToastHelper.show(activity.mAddMessageFile);
            ToastHelper.show(activity.mAddMessageCamera);
            ToastHelper.show(activity.mAddMessageImage);
        }
    }
}
