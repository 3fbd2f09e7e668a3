/*
 * Builds the home screen as a vertical list of category sections with one image slide show among
 * them. getItemViewType marks position 2 as the slider type and every other position as a
 * category. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item
 * at that position to Category or SlideShowHeader. Each category row gets a new nested
 * ProductAdapter fed with its products, and the slider row gets a new SlideShowPagerAdapter over
 * the header's list. The wish listener and showWishButton flag from the constructor are passed on
 * to every nested ProductAdapter.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.Category;
import com.renrorel.uboayecosmetic.model.SlideShowHeader;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.SelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final SelectionListener wishListener;
    public final boolean showWishButton;
    /**
     * The only non-zero type; onCreateViewHolder treats any type other than 0 as the slider.
     */
    public final int sliderViewType = 1;
    /**
     * Must hold a SlideShowHeader at index 2 and Category objects everywhere else, or binding
     * fails with a ClassCastException; a null list counts as zero rows.
     */
    public List<? extends Object> items;

    public HomeAdapter(Activity context, SelectionListener wishInterface, boolean showWishButton) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wishInterface, "wishInterface");
        this.activity = context;
        this.wishListener = wishInterface;
        this.showWishButton = showWishButton;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    // The slide show sits at position 2; every other row is a category.
    @Override
    public int getItemViewType(int position) {
        // Example: for category, category, header, category the types are 0, 0, 1, 0; a list with
        // fewer than three items has no slider row.
        return position == 2 ? sliderViewType : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_header, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            viewHolder = new CategoryHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slider_view_layout, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            viewHolder = new SliderViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (getItemViewType(position) == 0) {
            CategoryHeaderViewHolder categoryHolder = (CategoryHeaderViewHolder) holder;
            Category category = (Category) items.get(position);
            categoryHolder.getTitleView().setText(category.getCategoryName());
            // A new ProductAdapter is made on every bind and attached before filterInStock hands
            // it this category's product list, so the nested row shows the bound category's
            // products even in a reused holder.
            ProductAdapter productAdapter = new ProductAdapter(activity, 0, wishListener, showWishButton);
            categoryHolder.getProductsRecycler().setAdapter(productAdapter);
            productAdapter.filterInStock(category.getProductList());
            categoryHolder.getSeeMoreView().setOnClickListener(new CategorySeeMoreListener(this, category));
            // Returning here keeps a category row from falling through to the slider cast below.
            return;
        }
        SliderViewHolder sliderHolder = (SliderViewHolder) holder;
        SlideShowHeader header = (SlideShowHeader) items.get(position);
        // The slider is set up in full on each bind: worm indicator animation, simple transform,
        // the primary colour for the selected indicator, gray for the rest, and no automatic
        // cycling.
        SlideShowPagerAdapter adapter = new SlideShowPagerAdapter(activity, header.getList(), 0);
        sliderHolder.getSliderView().setSliderAdapter(adapter);
        sliderHolder.getSliderView().setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderHolder.getSliderView().setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderHolder.getSliderView().setIndicatorSelectedColor(activity.getResources().getColor(R.color.colorPrimary));
        sliderHolder.getSliderView().setIndicatorUnselectedColor(Color.GRAY);
        sliderHolder.getSliderView().setAutoCycle(false);
    }

    public static final class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView productsRecycler;
        public final TextView titleView;
        public final TextView seeMoreView;

        /**
         * The nested recycler, title and see-more views are found once per inflated row; a missing
         * id fails at once with a NullPointerException naming the lookup.
         */
        public CategoryHeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View productsRecycler = view.findViewById(R.id.recycler_product);
            Intrinsics.checkNotNullExpressionValue(productsRecycler, "itemView.findViewById(R.id.recycler_product)");
            this.productsRecycler = (RecyclerView) productsRecycler;
            View titleView = view.findViewById(R.id.txt_categoryTitle);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.txt_categoryTitle)");
            this.titleView = (TextView) titleView;
            View seeMoreView = view.findViewById(R.id.txt_seemore);
            Intrinsics.checkNotNullExpressionValue(seeMoreView, "itemView.findViewById(R.id.txt_seemore)");
            this.seeMoreView = (TextView) seeMoreView;
        }

        public final RecyclerView getProductsRecycler() {
            return this.productsRecycler;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getSeeMoreView() {
            return this.seeMoreView;
        }
    }

    public static final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final SliderView sliderView;

        /**
         * A missing imageSlider id fails here, when the row is created, rather than at bind time.
         */
        public SliderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View sliderView = view.findViewById(R.id.imageSlider);
            Intrinsics.checkNotNullExpressionValue(sliderView, "itemView.findViewById(R.id.imageSlider)");
            this.sliderView = (SliderView) sliderView;
        }

        public final SliderView getSliderView() {
            return this.sliderView;
        }
    }
}
