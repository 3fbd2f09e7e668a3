/*
 * Handles a click on the brand screen's back control by passing it to the hosting activity's back
 * handling. The fragment is kept only to reach that activity when the click happens.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renrorel.uboayecosmetic.fragment.BrandFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BrandBackListener implements View.OnClickListener {
    public final BrandFragment fragment;

    public BrandBackListener(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException if the fragment is detached, since getActivity then returns
        // null.
        Intrinsics.checkNotNull(activity);
        activity.onBackPressed();
    }
}
