/*
 * Runs the online payment for one order inside a WebView with JavaScript enabled. The page is the
 * SHOP payment page under the API base URL, for the "order_id" extra. The WebViewClient watches
 * navigation for the exit address, reports RESULT_OK and finishes when the page reaches it, and
 * clears the pull-to-refresh indicator whenever a page finishes loading. Back presses and
 * pull-to-refresh each show a confirmation dialog first, and the dialog buttons delegate to
 * listeners.
 */
package com.renrorel.uboayecosmetic.activity.checkout;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrorel.uboayecosmetic.R;

import app.checkout.WebPaymentCancelListener;
import app.checkout.DismissDialogListener;
import app.checkout.WebPaymentDoneListener;
import app.checkout.WebPaymentReloadListener;
import app.checkout.WebPaymentRetryListener;

public final class WebPaymentActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Holds the payment page address built in onCreate; it is empty until then.
   */
  public String url = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_payment);

    WebView webView = findViewById(R.id.web_view);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webView.getSettings().setJavaScriptEnabled(true);

    ((SwipeRefreshLayout) findViewById(R.id.swipeRefresh)).setOnRefreshListener(WebPaymentActivity.this);

    ((SwipeRefreshLayout) findViewById(R.id.swipeRefresh)).setRefreshing(true);

    // e.g. with order_id 42 the address ends in payments/view/for/SHOP?order_id=42; a missing
    // extra puts the text "null" there, since string concatenation renders a null reference that
    // way.
    url = getString(R.string.api_base_url) + "payments/view/for/SHOP?order_id=" + getIntent().getStringExtra("order_id");

    ((WebView) findViewById(R.id.web_view)).loadUrl(url);

    ((WebView) findViewById(R.id.web_view)).setWebViewClient(new WebViewClient() {

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This local shadows the field, so the field keeps the starting payment address.
        String url = request.getUrl().toString();

        // Leave the payment screen once the page navigates to the exit address
        if (url.contains("http://exitme/page")) {
          WebPaymentActivity.this.setResult(RESULT_OK);
          WebPaymentActivity.this.finish();
          return true;
        }
        // Any other address falls through to the default handling, which lets the WebView load it
        // normally.
        return super.shouldOverrideUrlLoading(view, request);
      }

      // The indicator was switched on before the first load; each finished page switches it off
      // again.
      @Override
      public void onPageFinished(WebView view, String url) {
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefresh)).setRefreshing(false);
      }
    });

    // The back arrow gets WebPaymentRetryListener rather than showExitDialog, so it is handled
    // apart from the system back action.
    findViewById(R.id.img_back).setOnClickListener(new WebPaymentRetryListener(WebPaymentActivity.this));
  }

  @Override
  public void onBackPressed() {
    // Back never closes the screen directly; only the dialog's buttons can act on it.
    showExitDialog();
  }

  /**
   * OK gets a listener built with this activity, while Cancel reuses the shared
   * DismissDialogListener instance.
   */
  public final void showExitDialog() {
    MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(WebPaymentActivity.this);
    alertDialog.setTitle("Exit Warning");
    alertDialog.setIcon(R.drawable.ic_warning);
    alertDialog.setMessage("Are you sure to exit? Your payment may not be done.");
    alertDialog.setPositiveButton(getString(R.string.ok), new WebPaymentDoneListener(WebPaymentActivity.this));
    alertDialog.setNegativeButton(getString(R.string.cancel), DismissDialogListener.INSTANCE);
    alertDialog.show();
  }

  @Override
  public void onRefresh() {
    MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(WebPaymentActivity.this);
    alertDialog.setTitle("Warning");
    alertDialog.setIcon(R.drawable.ic_warning);
    alertDialog.setMessage("Are you sure to refresh? Your payment will restart.");
    alertDialog.setPositiveButton(getString(R.string.ok), new WebPaymentReloadListener(WebPaymentActivity.this));
    alertDialog.setNegativeButton(getString(R.string.cancel), new WebPaymentCancelListener(WebPaymentActivity.this));
    alertDialog.show();
  }
}
