/*
 * Builds the home list of product sections. Every row is a titled horizontal product list with a
 * "see more" link, except position 1, which is an ads slider. Each row is backed by the
 * TypeProduct at the same index in the public typeProducts list. Section rows pass that item's
 * products through filterInStock on a new ProductAdapter. The slider row hands the item's ads list
 * to a SlideShowPagerAdapter. Section titles come from string resources picked by position, not
 * from the data.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.TypeProduct;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.SelectionListener;

public final class TypeProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the source of strings and colors and as the host passed to the nested adapters and
     * the see-more listener.
     */
    public final Activity activity;
    /**
     * Set to 1 in the constructor; onCreateViewHolder treats any view type other than 0 as the
     * slider.
     */
    public final int adsViewType;
    /**
     * Handed unchanged, together with wishInterface, to each nested ProductAdapter.
     */
    public final boolean showFavorite;
    public final SelectionListener wishInterface;
    /**
     * Public and replaceable; a null list counts as zero items.
     */
    public List<TypeProduct> typeProducts;

    @Override
    public int getItemCount() {
        List<TypeProduct> list = this.typeProducts;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    // The second row shows the ads slider, all others a product section
    @Override
    public int getItemViewType(int position) {
        // With five items, positions 0, 2, 3 and 4 get view type 0 and position 1 gets 1, so the
        // item at index 1 must carry an ads list.
        return position == 1 ? this.adsViewType : 0;
    }

    public TypeProductAdapter(Activity activity, SelectionListener wishInterface, boolean showFavorite) {
        this.adsViewType = 1;
        this.typeProducts = new ArrayList();
        this.activity = activity;
        this.wishInterface = wishInterface;
        this.showFavorite = showFavorite;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_header, viewGroup, false);
            return new HeaderHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slider_ads_view_layout, viewGroup, false);
            return new SliderHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            TypeProduct typeProduct = this.typeProducts.get(position);
            // Titles by position: 0 uses new_arrive, 2 on_sale, 3 daily_sales and 4 all_items; no
            // other position gets a title set here.
            if (position != 0) {
                if (position != 2) {
                    if (position != 3) {
                        if (position == 4) {
                            headerHolder.title.setText(this.activity.getString(R.string.all_items));
                        }
                    } else {
                        headerHolder.title.setText(this.activity.getString(R.string.daily_sales));
                    }
                } else {
                    headerHolder.title.setText(this.activity.getString(R.string.on_sale));
                }
            } else {
                headerHolder.title.setText(this.activity.getString(R.string.new_arrive));
            }

            // A new ProductAdapter is created on every bind, so a recycled row never keeps the
            // previous section's products.
            ProductAdapter productAdapter = new ProductAdapter(this.activity, 0, this.wishInterface, this.showFavorite);
            // setHasFixedSize tells the nested list that its contents do not change its own size.
            headerHolder.productList.setHasFixedSize(true);
            headerHolder.productList.setAdapter(productAdapter);
            // The product list goes to filterInStock only after the adapter is attached to the
            // nested list.
            productAdapter.filterInStock(typeProduct.getProductList());

            // The listener keeps the holder so it can read the title text at tap time and send it
            // as the list screen's name.
            headerHolder.seeMore.setOnClickListener(new TypeProductClickListener(this, typeProduct, headerHolder));
        } else {
            SliderHolder sliderHolder = (SliderHolder) holder;
            // The slider adapter is rebuilt on every bind from the ads list of the TypeProduct at
            // this position.
            SlideShowPagerAdapter slideShowPagerAdapter = new SlideShowPagerAdapter(this.activity, this.typeProducts.get(position).getAdsList(), 2);
            sliderHolder.slider.setSliderAdapter(slideShowPagerAdapter);
            sliderHolder.slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderHolder.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderHolder.slider.setIndicatorSelectedColor(this.activity.getResources().getColor(R.color.colorPrimary));
            sliderHolder.slider.setIndicatorUnselectedColor(Color.GRAY);
            // Auto cycling is off, so slides change only when the user swipes.
            sliderHolder.slider.setAutoCycle(false);
        }
    }

    public final static class SliderHolder extends RecyclerView.ViewHolder {
        public final SliderView slider;

        public SliderHolder(View itemView) {
            super(itemView);
            View slider = itemView.findViewById(R.id.imageSlider);
            this.slider = (SliderView) slider;
        }
    }

    public final static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView productList;
        public final TextView seeMore;

        /**
         * Each holder resolves its title, product list and see-more views once, when the row is
         * created.
         */
        public HeaderHolder(View itemView) {
            super(itemView);
            View title = itemView.findViewById(R.id.txt_categoryTitle);
            this.title = (TextView) title;

            View productList = itemView.findViewById(R.id.recycler_product);
            this.productList = (RecyclerView) productList;

            View seeMore = itemView.findViewById(R.id.txt_seemore);
            this.seeMore = (TextView) seeMore;
        }
    }

}
