/*
 * Shows a list of saved addresses as rows of name, phone and address text with an edit icon.
 * RecyclerView calls getItemCount for the row count, onCreateViewHolder to inflate item_address
 * and find its four views once, and onBindViewHolder to fill a row from the address at that
 * position. Each bind hands a new whole-row click listener and a new edit-icon listener this
 * adapter and that address. Clicks are reported through those listeners, and the AddressListener
 * given to the constructor is kept for them in chooseAddressListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Address;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AddressListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    public final Context context;
    public final AddressListener chooseAddressListener;
    /**
     * Starts as an empty list; a null list is counted as zero rows, so nothing is ever bound from
     * it.
     */
    public List<Address> addresses;

    public AddressAdapter(Context context, AddressListener chooseAddressInterface) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chooseAddressInterface, "chooseAddressInterface");
        this.context = context;
        this.chooseAddressListener = chooseAddressInterface;
        addresses = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new AddressViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Address address = addresses.get(position);
        holder.getNameView().setText(address.getName());
        holder.getPhoneView().setText(address.getPhone());
        holder.getAddressView().setText(address.getAddress());
        // Both listeners are replaced on every bind, so a recycled holder reports the address it
        // now shows rather than the one it was first bound to.
        holder.itemView.setOnClickListener(new AddressSaveListener(this, address, holder));
        holder.getEditView().setOnClickListener(new AddressEditListener(this, address));
    }

    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView phoneView;
        public final TextView addressView;
        public final ImageView editView;

        /**
         * Each findViewById runs once per inflated row, so binding only sets text; a missing id
         * fails at once with a NullPointerException naming the lookup.
         */
        public AddressViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View nameView = view.findViewById(R.id.txt_addressName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.txt_addressName)");
            this.nameView = (TextView) nameView;
            View phoneView = view.findViewById(R.id.txt_addressPhone);
            Intrinsics.checkNotNullExpressionValue(phoneView, "itemView.findViewById(R.id.txt_addressPhone)");
            this.phoneView = (TextView) phoneView;
            View addressView = view.findViewById(R.id.txt_addressDetail);
            Intrinsics.checkNotNullExpressionValue(addressView, "itemView.findViewById(R.id.txt_addressDetail)");
            this.addressView = (TextView) addressView;
            View editView = view.findViewById(R.id.img_edit);
            Intrinsics.checkNotNullExpressionValue(editView, "itemView.findViewById(R.id.img_edit)");
            this.editView = (ImageView) editView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPhoneView() {
            return this.phoneView;
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final ImageView getEditView() {
            return this.editView;
        }
    }
}
