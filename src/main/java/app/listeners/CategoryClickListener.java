/*
 * Opens the category screen from the home fragment. The intent is built from the fragment's
 * context but started through its activity with request code 22. The result therefore goes to the
 * activity's onActivityResult rather than the fragment's.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renrorel.uboayecosmetic.activity.product.CategoryActivity;
import com.renrorel.uboayecosmetic.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment throws here, before any intent is built.
        Intrinsics.checkNotNull(activity);
        Intent intent = new Intent(fragment.getContext(), CategoryActivity.class);
        activity.startActivityForResult(intent, 22);
    }
}
