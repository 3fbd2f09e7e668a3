/*
 * Callback that reports each category or brand being checked or unchecked.
 */
package app.callbacks;

import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;

public interface CategoryBrandListener {

        public void setCategoryChecked(Category category, boolean checked);
        public void setBrandChecked(Brand brand, boolean checked);


}
