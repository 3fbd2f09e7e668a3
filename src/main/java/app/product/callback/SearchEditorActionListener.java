/*
 * Starts a product search from the filter screen's search box. On the search key with non-empty
 * text it opens ProductListActivity in "search" mode, with id 0 and the typed text as name, and
 * expects a result with request code 22.
 */
package app.product.callback;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.activity.product.ProductListFilterActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText etSearch;
    public final ProductListFilterActivity activity;

    public SearchEditorActionListener(EditText etSearch, ProductListFilterActivity activity) {
        this.etSearch = etSearch;
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search key starts a search; other actions are still reported as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Empty text opens nothing.
            if (etSearch.getText().length() > 0) {
                Intent intent = new Intent(activity, ProductListActivity.class);
                intent.putExtra("type", "search");
                intent.putExtra("id", 0);
                intent.putExtra("name", etSearch.getText().toString());
                activity.startActivityForResult(intent, 22);
            }
        }
        // Returning true for every action means the editor never applies its own default handling
        // to it.
        return true;
    }
}
