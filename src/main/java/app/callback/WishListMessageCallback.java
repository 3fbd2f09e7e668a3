/*
 * Handles a Message reply from Retrofit by asking the activity's WishListViewModel to load the
 * products for the user id stored in Session. The view model must already be set on the activity;
 * otherwise the lateinit check throws. An IOException is dropped without telling the user. Other
 * failures go to ErrorLogger.
 */
package app.callback;

import android.util.Log;

import com.renrorel.uboayecosmetic.activity.setting.WishListActivity;
import com.renrorel.uboayecosmetic.model.Message;

import java.io.IOException;

import app.util2.Session;
import app.viewmodel.WishListViewModel;

import app.util.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * After the server acknowledges a wish list change, reloads the user's wish list from the
 * server.
 */
public final class WishListMessageCallback implements Callback<Message> {

    @NotNull
    public final WishListActivity activity;

    public WishListMessageCallback(@NotNull WishListActivity wishListActivity) {
        this.activity = wishListActivity;
    }

    @Override
    public void onResponse(@NotNull Call<Message> call, @NotNull Response<Message> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A null body, such as for an HTTP error status, skips the reload, so the list on screen
        // stays as it was.
        if (response.body() != null) {
            WishListViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The response only carries a message, so the list is asked for again.
            viewModel.loadProducts(Session.INSTANCE.getUserId());
            // Only the message is logged; the reloaded products arrive through the view model, not
            // through this callback.
            Log.i("repository", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(@NotNull Call<Message> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // A network failure triggers no reload and no message, so the list shown stays as it was
        // before the change request.
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
