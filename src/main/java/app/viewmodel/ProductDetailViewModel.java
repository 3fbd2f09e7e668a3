/*
 * Holds the product detail that ProductDetailCallback posts into, together with an EmptyRepository
 * made for each instance; the LiveData starts empty.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.ProductDetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.EmptyRepository;

public final class ProductDetailViewModel extends ViewModel {
    public EmptyRepository repository;
    public final MutableLiveData<ProductDetail> productDetail;

    public ProductDetailViewModel() {
        super();
        repository = new EmptyRepository();
        productDetail = new MutableLiveData<>();
    }
}
