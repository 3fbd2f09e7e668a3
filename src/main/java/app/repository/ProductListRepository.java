/*
 * Holds a products LiveData written by several Retrofit callbacks, each post replacing the
 * previous list.
 */
package app.repository;

import com.renrorel.uboayecosmetic.model.Product;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ProductListRepository {
    public final MutableLiveData<List<Product>> products = new MutableLiveData<>();

    public ProductListRepository() {
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
