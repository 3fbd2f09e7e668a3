/*
 * Starts checkout from the cart. When the view model's product list has items, it serializes that
 * list to JSON with Gson and starts the checkout activity for a result with request code 33,
 * passing the JSON and itemsTotal as extras. An empty list only shows a toast. The fragment's
 * viewModel must be initialized and its productList must hold a value, or the click throws.
 */
package app.listeners;

import app.util.ToastHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.viewmodel.CartViewModel;

import com.google.gson.Gson;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.CheckoutActivity;
import com.renrorel.uboayecosmetic.fragment.CartFragment;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class CartCheckoutListener implements View.OnClickListener {
    public final CartFragment fragment;

    public CartCheckoutListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CartViewModel cartViewModel = fragment.viewModel;
        if (cartViewModel != null) {
            Object value = cartViewModel.productList.getValue();
            // A productList with no value yet throws NullPointerException here rather than being
            // treated as empty.
            Intrinsics.checkNotNull(value);
            Intrinsics.checkNotNullExpressionValue(value, "viewModel.productList.value!!");
            if (!((Collection) value).isEmpty()) {
                Gson gson = new Gson();
                CartViewModel cartViewModel2 = fragment.viewModel;
                if (cartViewModel2 != null) {
                    // The list is read from the LiveData again for serializing, so the JSON in the
                    // list extra is the value at this moment.
                    String json = gson.toJson(cartViewModel2.productList.getValue());
                    Intent intent = new Intent(fragment.getContext(), CheckoutActivity.class);
                    intent.putExtra("list", json);
                    // itemsTotal is the total before tax, as set by CartTotalsObserver.
                    intent.putExtra("total", fragment.itemsTotal);
                    FragmentActivity activity = fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    // The request is started on the activity, not the fragment, so the result with
                    // code 33 is delivered to the activity's onActivityResult.
                    activity.startActivityForResult(intent, 33);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                Context context = fragment.getContext();
                // Throws if the fragment has no context, as when it is detached.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                String string = fragment.getString(R.string.cart_empty);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cart_empty)");
                // The context and the cart_empty string are shown as a toast, and nothing is started.
                ToastHelper.showToast(context, string);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
