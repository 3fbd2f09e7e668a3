package app.callbacks;

import com.renrorel.uboayecosmetic.model.Product;

/**
 * Callbacks for adding or removing a product and for a change of the selected position.
 */
public interface ProductListener {
        public void onProductAdded(Product orderProduct);
        public void onProductRemoved(Product orderProduct);
        public void onPositionChanged(int pos);


}
