package app.product.callback;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

import app.util2.Session;

/**
 * Keyboard action handler that opens a search result list from the filter screen.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText etSearch;
    public final ProductListFilterActivity activity;

    public SearchEditorActionListener(EditText editText, ProductListFilterActivity productListFilterActivity) {
        this.etSearch = editText;
        this.activity = productListFilterActivity;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.etSearch;
        ProductListFilterActivity productListFilterActivity = this.activity;
        int i2 = ProductListFilterActivity.DEFAULT_VALUE;
        // Action 3 is the search key; other actions are still reported as handled.
        if (i == 3) {
            // An empty query starts nothing.
            if (editText.getText().length() > 0) {
                Intent intent = new Intent(productListFilterActivity, ProductListActivity.class);
                intent.putExtra("type", "search");
                intent.putExtra("id", 0);
                intent.putExtra("name", editText.getText().toString());
                Session priceFormatter = Session.INSTANCE;
                // Request code 22 lets the result be matched when the search screen returns.
                productListFilterActivity.startActivityForResult(intent, 22);
            }
        }
        return true;
    }
}
