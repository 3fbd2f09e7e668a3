/*
 * Holds the products LiveData that ProductsSearchCallback fills; it has no value until then.
 */
package app.repository;

import com.renrorel.uboayecosmetic.model.Product;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ProductSearchRepository {
    public final MutableLiveData<List<Product>> products = new MutableLiveData<>();

    public ProductSearchRepository() {
    }
}
