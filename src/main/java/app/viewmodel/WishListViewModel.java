/*
 * View model for the wish list. It asks the API for a user's wish list and exposes the
 * repository's product LiveData. A ProductsSearchCallback fills that LiveData when the request
 * completes.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrorel.uboayecosmetic.model.Product;

import app.util2.Session;

import app.repository.ProductSearchRepository;
import app.repository.ProductsSearchCallback;

import java.util.List;
import java.util.Objects;

public final class WishListViewModel extends ViewModel {
    public LiveData<List<Product>> products;
    public ProductSearchRepository repository;

    public WishListViewModel() {
        // This is an empty placeholder until loadProducts swaps it out.
        products = new MutableLiveData<>();
        repository = new ProductSearchRepository();
    }

    public final void loadProducts(int userId) {
        Objects.requireNonNull(repository);
        Session.apiService.getWishlist(userId).enqueue(new ProductsSearchCallback(repository));
        // This replaces the field. Observers attached before this call stay on the old LiveData
        // and never see the results.
        products = repository.products;
    }
}
