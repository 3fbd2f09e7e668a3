/*
 * Shows categories as rows of an image and a name. onBindViewHolder loads each image from the
 * api_base_url resource plus the uploads/category/ folder and attaches a click listener built from
 * this adapter and that category. The Activity kept from the constructor supplies that base URL
 * string.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Category;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public final Activity activity;
    /**
     * Starts empty; a null list counts as zero rows.
     */
    public List<Category> categories;

    public CategoryAdapter(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        categories = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while the row still gets the
        // parent's layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Category category = categories.get(position);
        // Only fit is applied, so the image is resized to the view's measured bounds without the
        // centerCrop step the cart rows use; the placeholder shows until loading ends.
        RequestCreator requestCreator = Picasso.get().load(this.activity.getString(R.string.api_base_url) + "uploads/category/" + category.getCategoryImage());
        requestCreator.fit();
        requestCreator.placeholder(R.drawable.uboaye_black_white);
        requestCreator.into(holder.getCategoryImage(), null);
        holder.getNameView().setText(category.getCategoryName());
        // Replacing the listener on each bind keeps a reused holder tied to the category it now
        // displays.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView categoryImage;
        public final TextView nameView;

        /**
         * Both views are found once per inflated row; a missing id fails immediately with a
         * NullPointerException naming the lookup.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View categoryImage = itemView.findViewById(R.id.img_category);
            Intrinsics.checkNotNullExpressionValue(categoryImage, "itemView.findViewById(R.id.img_category)");
            this.categoryImage = (ImageView) categoryImage;
            View nameView = itemView.findViewById(R.id.txt_catName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.txt_catName)");
            this.nameView = (TextView) nameView;
        }

        public final ImageView getCategoryImage() {
            return this.categoryImage;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
