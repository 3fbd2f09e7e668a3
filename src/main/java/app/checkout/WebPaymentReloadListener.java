/*
 * Reload button of a WebPaymentActivity dialog. It loads the activity's url into web_view again
 * and stops the swipeRefresh spinner. The url field is read at click time, so whatever value the
 * activity holds at that moment is loaded.
 */
package app.checkout;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.checkout.WebPaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebPaymentReloadListener implements DialogInterface.OnClickListener {
    public final WebPaymentActivity activity;

    public WebPaymentReloadListener(WebPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((WebView) activity.findViewById(R.id.web_view)).loadUrl(activity.url);
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefresh)).setRefreshing(false);
    }
}
