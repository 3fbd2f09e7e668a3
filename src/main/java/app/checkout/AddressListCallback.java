/*
 * Handles the server reply that lists the user's delivery addresses for
 * ChooseDeliveryAddressActivity. A reply with a body replaces the list in the activity's
 * AddressAdapter, hides the spinKit progress bar, shows or hides the add button by count, and logs
 * the list. A network failure empties the list instead. Both paths set the adapter's list directly
 * and then call notifyDataSetChanged so the rows redraw.
 */
package app.checkout;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.renrorel.uboayecosmetic.activity.checkout.ChooseDeliveryAddressActivity;
import com.renrorel.uboayecosmetic.model.Address;

import app.ui.AddressAdapter;

import app.util.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressListCallback implements Callback<List<Address>> {
    public final ChooseDeliveryAddressActivity activity;

    public AddressListCallback(ChooseDeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<List<Address>> call, Response<List<Address>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // With a null body nothing changes, so the old list and the progress bar stay as they
        // were.
        if (response.body() != null) {
            AddressAdapter addressAdapter = this.activity.getAddressAdapter();
            List<? extends Address> body = response.body();
            Intrinsics.checkNotNull(body);
            Intrinsics.checkNotNullExpressionValue(body, "response.body()!!");
            List<Address> addresses = (List<Address>) body;
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            addressAdapter.addresses = addresses;
            addressAdapter.notifyDataSetChanged();
            // spinKit is read only after the adapter is updated. If it was never set, the Kotlin
            // lateinit check throws and the count and logging steps are skipped.
            ProgressBar progressBar = this.activity.spinKit;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
                List<? extends Address> body2 = response.body();
                Intrinsics.checkNotNull(body2);
                // With 3 or more addresses the add button is hidden; with 2 it is shown again.
                if (body2.size() >= 3) {
                    this.activity.getFabAdd().hide();
                } else {
                    this.activity.getFabAdd().show();
                }
                List<? extends Address> body3 = response.body();
                Intrinsics.checkNotNull(body3);
                ErrorLogger.logList(body3, "repository");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("spinKit");
            throw null;
        }
    }


    @Override
    public final void onFailure(Call<List<Address>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        String tag;
        // Only an IOException, such as a lost connection, clears the list. Other errors leave the
        // list alone and are only logged under "Retrofit error".
        if (t instanceof IOException) {
            AddressAdapter addressAdapter = this.activity.getAddressAdapter();
            ArrayList addresses = new ArrayList();
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            addressAdapter.addresses = addresses;
            addressAdapter.notifyDataSetChanged();
            tag = "repository";
        } else {
            tag = "Retrofit error";
        }
        Log.i(tag, String.valueOf(t.getMessage()));
    }
}
