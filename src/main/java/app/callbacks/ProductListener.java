package app.callbacks;

import com.renrorel.uboayecosmetic.model.Product;

/**
 * Callbacks of a cart line: one more of the product, one fewer, or the line removed by its id.
 */
public interface ProductListener {
        public void onProductSelected(Product orderProduct);
        public void decreaseQuantity(Product orderProduct);
        public void removeProduct(int productId);


}
