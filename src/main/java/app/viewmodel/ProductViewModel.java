/*
 * Chooses which product request to send from a method name and an attribute, enqueues it with a
 * ProductListRepository callback, and points products at the repository's LiveData that the
 * callback fills. The brands, categories and productResults holders are written by the callbacks
 * in this package that take this view model. Each loadProducts call sends at most one request.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.Product;

import androidx.lifecycle.ViewModel;

import app.repository.ProductsFallbackCallback;
import app.repository.ProductsListCallback;
import app.repository.FilterResultCallback;
import app.repository.ProductListRepository;
import app.repository.ProductsCallback;
import app.repository.ProductsRefreshCallback;
import app.repository.TypeProductCallback;
import app.util2.Session;

import java.util.List;
import java.util.Objects;

public final class ProductViewModel extends ViewModel {
    public ProductListRepository repository;
    /**
     * Placeholder until loadProducts runs; observers should attach after it, since the field is
     * reassigned.
     */
    public LiveData<List<Product>> products = new MutableLiveData<>();
    public final MutableLiveData<List<Brand>> brands = new MutableLiveData<>();
    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>();
    public final MutableLiveData<List<Product>> productResults = new MutableLiveData<>();

    public ProductViewModel() {
        super();
        repository = new ProductListRepository();
    }

    public final void loadProducts(String method, String query, int attribute, int userId, String categoryList, String brandList, String minValue, String maxValue, int page) {
        // Switching on a null String throws NullPointerException, so a null method skips straight
        // to the attribute branch.
        if (method != null) {
            switch(method) {
                case "filter": {
                    // A missing filter value throws NullPointerException before any request is
                    // sent.
                    Objects.requireNonNull(categoryList);
                    Objects.requireNonNull(brandList);
                    Objects.requireNonNull(minValue);
                    Objects.requireNonNull(maxValue);
                    // The filter request sends no page, only the user id.
                    Session.apiService.filterProducts(categoryList, brandList, minValue, maxValue, userId).enqueue(new FilterResultCallback(repository));
                    products = repository.products;
                    return;
                }
                case "search": {
                    Objects.requireNonNull(query);
                    Session.apiService.searchProducts(query, userId, page).enqueue(new ProductsRefreshCallback(repository));
                    products = repository.products;
                    return;
                }
                case "category": {
                    // In the category and brand cases, attribute is passed unchanged as the first
                    // API argument.
                    Session.apiService.getCategoryProductsV2(attribute, userId, page).enqueue(new ProductsListCallback(repository));
                    products = repository.products;
                    return;
                }
                case "brand": {
                    Session.apiService.filterProductsOnlyBrand(attribute, userId, page).enqueue(new ProductsFallbackCallback(repository));
                    products = repository.products;
                    return;
                }
                // An unknown method, like a null one, falls through to the attribute branch.
                default:
                    break;
            }
        }
        // Example: method null, attribute 0 and page 2 send getUserProducts(userId, 2); attribute
        // 4 would send getProductsByType(4, userId, 2).
        if (attribute == 0) {
            Session.apiService.getUserProducts(userId, page).enqueue(new ProductsCallback(repository));
            products = repository.products;
            return;
        }
        Session.apiService.getProductsByType(attribute, userId, page).enqueue(new TypeProductCallback(repository));
        products = repository.products;
    }
}
