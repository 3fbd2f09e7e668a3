/*
 * Shows checkboxes labelled with brand or category names, for a mixed list set through setItems.
 * onBindViewHolder labels each box from a Brand's or Category's name and attaches a
 * CheckedChangeListener built from that item and this adapter. The CategoryBrandListener from the
 * constructor is kept in checkListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Brand;
import com.renrorel.uboayecosmetic.model.Category;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.CategoryBrandListener;
import kotlin.jvm.internal.Intrinsics;

public final class CheckboxAdapter extends RecyclerView.Adapter<CheckboxAdapter.CheckboxViewHolder> {
    public final CategoryBrandListener checkListener;
    /**
     * Typed as a list of any objects; only Brand and Category entries get a label, and any other
     * type leaves the box's text as inflated.
     */
    public List<? extends Object> items;

    public CheckboxAdapter(Context context, CategoryBrandListener checkInterface) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(checkInterface, "checkInterface");
        this.checkListener = checkInterface;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Every position is its own view type, so a box is never reused for another row and keeps its
     * own checked state.
     */
    @Override
    public int getItemViewType(int position) {
        // The cost is one inflated holder per row: ten items keep ten separate holders, since no
        // two positions share a type.
        return position;
    }

    @Override
    public CheckboxViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkbox, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CheckboxViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CheckboxViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = items.get(position);
        if (item instanceof Brand) {
            holder.getCheckBox().setText(((Brand) item).getBrandName());
        } else if (item instanceof Category) {
            holder.getCheckBox().setText(((Category) item).getCategoryName());
        }
        // The listener is attached after the text is set and is replaced on each bind; the box's
        // checked state itself is not set here, so it stays whatever the widget holds.
        holder.getCheckBox().setOnCheckedChangeListener(new CheckedChangeListener(item, this));
    }

    public final void setItems(List<? extends Object> list) {
        // A null list fails here with a NullPointerException; the list is kept by reference, and
        // every row is rebound.
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        notifyDataSetChanged();
    }

    public static final class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View checkBox = itemView.findViewById(R.id.checkbox);
            Intrinsics.checkNotNullExpressionValue(checkBox, "itemView.findViewById(R.id.checkbox)");
            this.checkBox = (CheckBox) checkBox;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }
    }
}
