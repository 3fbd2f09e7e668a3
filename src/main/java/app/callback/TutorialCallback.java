/*
 * Loads the tutorials returned by Retrofit into the TutorialAdapter of TutorialActivity. Both
 * callbacks first dismiss the activity's ProgressDialog, so the dialog closes even when the body
 * is null or the call fails. On success the adapter's list field is replaced and fully rebound. On
 * an IOException the list becomes empty. Any other failure is only logged, and the previous list
 * stays on screen.
 */
package app.callback;

import android.app.ProgressDialog;
import android.util.Log;

import com.renrorel.uboayecosmetic.activity.setting.TutorialActivity;
import com.renrorel.uboayecosmetic.model.Tutorial;

import app.ui.TutorialAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TutorialCallback implements Callback {

    @NotNull
    public final TutorialActivity activity;

    public TutorialCallback(@NotNull TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // If the activity has not created its dialog yet, this throws
        // UninitializedPropertyAccessException before anything else runs.
        ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        progressDialog.dismiss();

        // A null body leaves the adapter as it was. Only the dialog is closed.
        if (response.body() != null) {
            TutorialAdapter adapter = activity.getTutorialAdapter();
            List<Tutorial> tutorials = (List<Tutorial>) response.body();
            Intrinsics.checkNotNullParameter(tutorials, "tutorials");
            // The field is assigned the response's list object directly, so the adapter and the
            // response share one list.
            adapter.tutorials = tutorials;
            // A full rebind is needed because replacing the field gives the adapter no per-item
            // change notices.
            adapter.notifyDataSetChanged();
            Log.i("repository", String.valueOf(response.body()));
        }
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        progressDialog.dismiss();

        // Replacing the list with an empty one clears tutorials left from an earlier successful
        // load.
        if (t instanceof IOException) {
            TutorialAdapter adapter = activity.getTutorialAdapter();
            adapter.tutorials = new ArrayList<Tutorial>();
            adapter.notifyDataSetChanged();
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
