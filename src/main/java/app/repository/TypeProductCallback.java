package app.repository;

import android.util.Log;

import com.renrorel.uboayecosmetic.model.TypeProduct;

import java.io.IOException;
import java.util.ArrayList;

import q.a0;

import support.logging.ErrorLogger;

/**
 * Unwraps the product list from a type response and posts it to the shared products holder.
 */
public final class TypeProductCallback implements q.f_2<TypeProduct> {
    public final ProductListRepository repository;

    public TypeProductCallback(ProductListRepository productListRepository) {
        this.repository = productListRepository;
    }


    /**
     * The body is checked but its product list is not, so a null list is posted unchanged.
     */
    @Override
    public void a(q.d_2<TypeProduct> call, a0<TypeProduct> response) {
        if (response.b != null) {
            repository.products.j(response.b.getProductList());
            Log.i("repository", String.valueOf(response.b));
        }
    }

    /**
     * IOException posts an empty list; other errors are logged only.
     */
    @Override
    public void b(q.d_2<TypeProduct> call, Throwable t) {
        if (t instanceof IOException) {
            repository.products.j(new ArrayList<>());
        } else {
            ErrorLogger.logError(t, "Retrofit error");
        }
    }
}
