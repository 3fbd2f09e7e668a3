/*
 * Shows the user's wishlist and lets items be removed from it. On recreation it reuses the list
 * the ViewModel already holds. On first creation it requests the session user's wishlist, with a
 * callback that gets the repository, then attaches to the repository's LiveData. An observer then
 * feeds the adapter, the empty label and the loading spinner. Toggles come back through
 * onItemToggled, which sends a delete request, and onResume reloads through the ViewModel only
 * when needsRefresh is set.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renrorel.uboayecosmetic.R;

import app.callback.NotificationBadgeClickListener;
import app.callback.WishListBackClickListener;
import app.callback.WishListMessageCallback;
import app.callback.WishlistObserver;
import app.callbacks.SelectionListener;
import app.repository.ProductSearchRepository;
import app.repository.ProductsSearchCallback;
import app.ui.WishlistAdapter;
import app.util2.Session;
import app.viewmodel.WishListViewModel;

import app.util.ErrorLogger;

import java.util.Objects;

public final class WishListActivity extends AppCompatActivity implements SelectionListener {

    public WishListViewModel viewModel;
    /**
     * Only read in this class and false by default; it stays false unless code holding this
     * activity sets it, after which onResume reloads the list.
     */
    public boolean needsRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);

        viewModel = new ViewModelProvider(this).get(WishListViewModel.class);

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new WishListBackClickListener(this));

        TextView txt_noWishlist = findViewById(R.id.txt_noWishlist);
        ImageView img_notiBadge = findViewById(R.id.img_notification);
        TextView txt_notiBadge = findViewById(R.id.txt_notiBadge);
        SpinKitView spin_kit = findViewById(R.id.spin_kit);

        // The badge reflects the session state only when the screen is created; INVISIBLE keeps
        // its layout space, unlike GONE.
        txt_notiBadge.setVisibility(Session.INSTANCE.hasUnreadNotifications() ? View.VISIBLE : View.INVISIBLE);
        // The listener receives the badge text view along with the activity.
        img_notiBadge.setOnClickListener(new NotificationBadgeClickListener(txt_notiBadge, this));

        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);

        WishlistAdapter wishlistAdapter = new WishlistAdapter(this, this);
        recycler.setAdapter(wishlistAdapter);

        // Read once here and used for the first request; later requests read the session again.
        int userId = Session.INSTANCE.getUserId();
        // Reuse the already loaded list, otherwise fetch it from the server
        if (viewModel.products.getValue() != null) {
            ErrorLogger.logList(viewModel.products.getValue(), "lifecycle");
        } else {
            // The ViewModel must already hold a repository; a null one throws before the wishlist
            // request is sent.
            ProductSearchRepository repository = Objects.requireNonNull(viewModel.repository);
            Session.apiService.getWishlist(userId).enqueue(new ProductsSearchCallback(repository));
            // Assigned before observe so the observer attaches to the LiveData owned by the
            // repository the callback was given.
            viewModel.products = repository.products;
        }
        viewModel.products.observe(
                this,
                new WishlistObserver(this, wishlistAdapter, txt_noWishlist, spin_kit)
        );
    }

    @Override
    public void onItemToggled(int productId, boolean checked) {
        int userId = Session.INSTANCE.getUserId();
        Session.apiService.destroyWishlist(userId, productId).enqueue(new WishListMessageCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the flag a resume keeps the current list and sends no request.
        if (needsRefresh) {
            // The user id is read from the session again at the time of the reload.
            viewModel.loadProducts(Session.INSTANCE.getUserId());
        }
    }
}
