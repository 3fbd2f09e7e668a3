/*
 * The back control of the wish list screen calls onBackPressed on the activity's
 * OnBackPressedDispatcher. Any registered back callbacks therefore run just as they do for the
 * system back gesture.
 */
package app.callback;

import android.view.View;

import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WishListBackClickListener implements View.OnClickListener {

    @NotNull
    public final WishListActivity activity;

    public WishListBackClickListener(@NotNull WishListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException, naming the captured field, if the activity is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
