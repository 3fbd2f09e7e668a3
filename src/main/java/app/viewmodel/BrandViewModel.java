/*
 * Holds the brand list that BrandCallback posts into, with a ProductListRepository created for
 * each instance; the LiveData starts with no value.
 */
package app.viewmodel;

import com.renrorel.uboayecosmetic.model.Brand;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.ProductListRepository;

import java.util.List;

public final class BrandViewModel extends ViewModel {
    public ProductListRepository repository;
    public final MutableLiveData<List<Brand>> brands = new MutableLiveData<>();

    public BrandViewModel() {
        super();
        repository = new ProductListRepository();
    }
}
