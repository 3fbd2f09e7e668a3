/*
 * Touch listener that shows or hides an overlay on each finger lift. The flag lives in a shared
 * BooleanRef, so code holding the same reference sees the current state.
 */
package app.chat.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Ref;

import app.util.ToastHelper;

public final class OverlayToggleTouchListener implements View.OnTouchListener {
    /**
     * A mutable holder rather than a boolean, so the toggled value outlives each call and is
     * shared with its creator.
     */
    public final Ref.BooleanRef show;
    public final FrameLayout layoutOverlay;

    public OverlayToggleTouchListener(Ref.BooleanRef show, FrameLayout layoutOverlay) {
        this.show = show;
        this.layoutOverlay = layoutOverlay;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP toggles, so a single tap flips the overlay once rather than on both down
        // and up.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (this.show.element) {
                ToastHelper.hide(this.layoutOverlay);
                this.show.element = false;
            } else {
                ToastHelper.show(this.layoutOverlay);
                this.show.element = true;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
