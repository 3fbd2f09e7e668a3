package app.repository;

import com.renrorel.uboayecosmetic.model.Product;

import f.o.r;

import java.util.List;

/**
 * Single products holder written by every product list callback.
 */
public final class ProductListRepository {
    public final r<List<Product>> products = new r<>();

    public ProductListRepository() {
        // These two holders are created and discarded, never stored.
        new r<>();
        new r<>();
    }
}
