package app.repository;

import com.renrorel.uboayecosmetic.model.Product;

import f.o.r;

import java.util.List;

/**
 * Holds search results posted by ProductsSearchCallback.
 */
public final class ProductSearchRepository {
    public final r<List<Product>> products = new r<>();

    public ProductSearchRepository() {
    }
}
