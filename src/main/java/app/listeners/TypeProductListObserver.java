/*
 * Updates the home fragment's type product row from each emitted list and then dismisses the
 * loading dialog. Only lists with more than one item reach the adapter. Shorter lists leave the
 * adapter unchanged but still close the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;

import app.ui.TypeProductAdapter;

import com.renrorel.uboayecosmetic.fragment.HomeFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TypeProductListObserver implements Observer {
    public final HomeFragment fragment;

    public TypeProductListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List typeProductList = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (typeProductList.size() > 1) {
            // the first four items (or all of a shorter list), with the last item put in second
            // place
            List mutableList = CollectionsKt.toMutableList(typeProductList.subList(0, Math.min(4, typeProductList.size())));
            Intrinsics.checkNotNullExpressionValue(typeProductList, "it");
            Object lastItem = typeProductList.get(typeProductList.size() - 1);
            mutableList.add(1, lastItem);
            TypeProductAdapter typeProductAdapter = fragment.typeProductAdapter;
            if (typeProductAdapter != null) {
                Intrinsics.checkNotNullParameter(mutableList, "typeProducts");
                // The adapter's whole list is replaced and every row redrawn.
                typeProductAdapter.typeProducts = mutableList;
                typeProductAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("typeProductAdapter");
                throw null;
            }
        }
        // loadingDialog must be set even when the list is skipped, or this throws
        // UninitializedPropertyAccessException.
        Dialog dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            Log.i("typeProductList", String.valueOf(typeProductList.size()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }
}
