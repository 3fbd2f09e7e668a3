/*
 * Forwards a checkbox change for one filter item to the owning adapter's checkListener. It picks
 * the brand or category setter from the item's runtime type.
 */
package app.ui;

import android.widget.CompoundButton;

import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object item;
    public final CheckboxAdapter owner;

    public CheckedChangeListener(Object item, CheckboxAdapter owner) {
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // The item is held as Object so one listener class serves both brand and category rows; an
        // item of any other type is ignored.
        if (this.item instanceof Brand) {
            this.owner.checkListener.setBrandChecked((Brand) this.item, checked);
        } else if (this.item instanceof Category) {
            this.owner.checkListener.setCategoryChecked((Category) this.item, checked);
        }
    }
}
