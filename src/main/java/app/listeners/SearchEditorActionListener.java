package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renrorel.uboayecosmetic.activity.product.ProductListActivity;
import com.renrorel.uboayecosmetic.fragment.HomeFragment;

import app.util2.Session;

/**
 * Starts a product search from the home screen search field when the keyboard's search action
 * fires.
 */
public final class SearchEditorActionListener  implements TextView.OnEditorActionListener {


    public final TextView searchField;
    public final HomeFragment fragment;

    public SearchEditorActionListener(TextView searchField, HomeFragment fragment) {
        this.searchField = searchField;
        this.fragment = fragment;
    }

    /**
     * Returns true for every action, so the keyboard's default handling never runs, even for
     * non-search actions.
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        TextView searchField = this.searchField;
        HomeFragment fragment = this.fragment;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        boolean handled;
        // 3 is the IME search action
        if (actionId == 3) {
            CharSequence text = searchField.getText();
            // An empty query starts nothing; the intent carries id 0 because a search has no
            // category id.
            if (text.length() > 0) {
                Intent intent = new Intent(fragment.getContext(), ProductListActivity.class);
                intent.putExtra("type", "search");
                intent.putExtra("id", 0);
                intent.putExtra("name", searchField.getText().toString());
                FragmentActivity activity = fragment.getActivity();
                Session formatter = Session.INSTANCE;
                // Request code 22 lets the hosting activity recognise the result coming back from
                // the product list.
                activity.startActivityForResult(intent, 22);
            }
        }
        handled = true;
        return handled;
    }


}
