/*
 * Callback that receives the Address the user selected.
 */
package app.callbacks;

import com.renrorel.uboayecosmetic.model.Address;

public interface AddressListener {
        public void onAddressSelected(Address address);

}
