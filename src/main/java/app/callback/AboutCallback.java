/*
 * Fills a TextView with the first About entry from a Retrofit response, rendered from HTML, and
 * then hides the SpinKit loading spinner. Only a response with a body gets this far on success.
 * Both failure paths also hide the spinner. An IOException shows a connection toast on the text
 * view's own context, and any other throwable goes to ErrorLogger under the "Retrofit error" tag.
 */
package app.callback;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.About;

import java.io.IOException;
import java.util.List;

import app.util.ErrorLogger;
import app.util.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is a raw Callback, so the body is cast to List<About> at each use; a body of any other
 * shape throws ClassCastException at the first cast.
 */
public final class AboutCallback implements Callback {

    @NotNull
    public final TextView aboutText;
    @NotNull
    public final SpinKitView spinKit;

    public AboutCallback(@NotNull TextView aboutText, @NotNull SpinKitView spinKit) {
        this.aboutText = aboutText;
        this.spinKit = spinKit;
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // A null body, as Retrofit returns for a non-2xx status, skips everything: the spinner
        // stays visible and nothing is logged.
        if (response.body() != null) {
            // An empty list leaves the text as it is; the spinner is hidden either way.
            if (!((List<About>) response.body()).isEmpty()) {
                // Only element 0 is shown. Any further entries are ignored.
                String about = ((List<About>) response.body()).get(0).getAbout();
                // FROM_HTML_MODE_COMPACT needs API 24; older devices use the one-argument form.
                Spanned aboutHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(about, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(about);

                aboutText.setText(aboutHtml);
            }
            this.spinKit.setVisibility(View.GONE);

            List<About> abouts = (List<About>) response.body();
            // The list is logged after the UI update, so a logging failure cannot leave the
            // spinner showing.
            ErrorLogger.logList(abouts, "repository");
        }
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // The spinner stops; network failures ask the user to check the connection, other errors
        // are logged.
        this.spinKit.setVisibility(View.GONE);
        if (!(t instanceof IOException)) {
            ErrorLogger.logError(t, "Retrofit error");
        } else {
            ToastHelper.showToast(aboutText.getContext(), aboutText.getContext().getString(R.string.check_connection));
        }
    }
}
