/*
 * Splits the support-center list returned by Retrofit into sales and technical entries for
 * CustomerSupportActivity. Each list goes to its own adapter through submitList, and then the
 * activity's progress bar is hidden. On an IOException both adapters get empty lists. Other
 * failures are logged. The bar is hidden after either kind of failure.
 */
package app.callback;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.renrorel.uboayecosmetic.activity.setting.CustomerSupportActivity;
import com.renrorel.uboayecosmetic.model.SupportCenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupportCenterCallback implements Callback {

    @NotNull
    public final CustomerSupportActivity activity;

    public SupportCenterCallback(@NotNull CustomerSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A null body leaves both lists and the progress bar untouched.
        if (response.body() != null) {
            ArrayList<SupportCenter> saleSupports = new ArrayList<>();
            ArrayList<SupportCenter> techSupports = new ArrayList<>();

            // Technical support entries go to the second list, all others to the first
            for (SupportCenter support: (List<SupportCenter>) response.body()) {
                // areEqual tolerates null, so an entry with a null type falls into the sales list.
                // For example, types [tech, sale, null] give one technical entry and two sales
                // entries.
                if (Intrinsics.areEqual(support.getType(), "tech")) techSupports.add(support);
                else saleSupports.add(support);
            }

            // Fresh ArrayList instances are submitted on every response, so each adapter diffs the
            // new list against the one it already holds.
            activity.getSaleSupportAdapter().submitList(saleSupports);
            activity.getTechSupportAdapter().submitList(techSupports);

            // The check throws UninitializedPropertyAccessException, naming spinKit, if the
            // activity has not set its progress bar yet.
            ProgressBar bar = activity.spinKit;
            if (bar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinKit");
                throw null;
            }
            bar.setVisibility(View.GONE);
            // Only the sales list is logged; the technical entries are not.
            Log.i("repository", String.valueOf(saleSupports));
        }
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // On a network failure both lists are emptied; the spinner is hidden on any failure.
        if (t instanceof IOException) {
            // Submitting empty lists clears whatever a previous successful load displayed.
            activity.getSaleSupportAdapter().submitList(new ArrayList<>());
            activity.getTechSupportAdapter().submitList(new ArrayList<>());

        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
        activity.spinKit.setVisibility(View.GONE);
    }
}
