/*
 * Filters the brand list as the user types. Only afterTextChanged acts: it runs a new BrandFilter
 * over the fragment's adapter with the whole current text, and the other two callbacks only
 * null-check their argument.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.BrandAdapter;

import com.renrorel.uboayecosmetic.fragment.BrandFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BrandSearchWatcher implements TextWatcher {
    public final BrandFragment fragment;

    public BrandSearchWatcher(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // No filter runs while the fragment's brands list is empty. BrandListObserver replaces
        // that list on each emission.
        if (!this.fragment.brands.isEmpty()) {
            BrandAdapter brandAdapter = this.fragment.brandAdapter;
            if (brandAdapter != null) {
                // A fresh filter object is built on every edit and given the full text, not just
                // the changed part.
                new BrandAdapter.BrandFilter(brandAdapter).filter(editable.toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("brandAdapter");
                throw null;
            }
        }
    }
}
