/*
 * Feeds an auto image slider with SlideShow pictures, choosing the upload folder and item layout
 * from a slide type fixed at construction. Pages for type 0 are inflated from item_slide_show and
 * pages for any other type from item_slide_product. Each page is bound by loading its image with
 * Picasso into its single ImageView.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.SlideShow;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class SlideShowPagerAdapter extends SliderViewAdapter<SliderViewAdapter.ViewHolder> {
    public final List<SlideShow> slides;
    /**
     * Read in both onCreateViewHolder and onBindViewHolder, so the layout and image folder stay
     * matched for all pages.
     */
    public final int slideType;

    public SlideShowPagerAdapter(Context context, List<SlideShow> slides, int slideType) {
        this.slides = slides;
        this.slideType = slideType;
    }

    @Override
    public int getCount() {
        List<SlideShow> list = this.slides;
        // A null list gives zero pages.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        SlideShowPagerAdapter.SlideViewHolder holder = (SlideShowPagerAdapter.SlideViewHolder) viewHolder;
        SlideShow slideShow = this.slides.get(position);
        // slide type 0 shows promotions, 1 products, anything else ads
        String url = holder.itemView.getContext().getString(R.string.api_base_url) + (this.slideType != 0 ? this.slideType != 1 ? "uploads/ads/" : "uploads/products/" : "uploads/promotion/") + slideShow.getSsPhoto();
        RequestCreator request = Picasso.get().load(url);
        // Here the placeholder is set before fit and centerCrop. These RequestCreator calls only
        // set options before into runs, so their order does not change the result.
        request.placeholder(R.drawable.uboaye_black_white);
        request.fit();
        request.centerCrop();
        request.into(holder.imageView, null);
    }

    @Override
    public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (this.slideType == 0) {
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            View itemView = inflater.inflate(R.layout.item_slide_show, null);
            return new SlideViewHolder(itemView);
        }
        View itemView = inflater.inflate(R.layout.item_slide_product, null);
        return new SlideViewHolder(itemView);
    }

    /**
     * Keeps the iv_auto_image_slider ImageView that each bind loads into.
     */
    public static final class SlideViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;

        public SlideViewHolder(View view) {
            super(view);
            View imageView = view.findViewById(R.id.iv_auto_image_slider);
            this.imageView = (ImageView) imageView;
            View title = view.findViewById(R.id.tv_auto_image_slider);
            TextView titleView = (TextView) title;
        }
    }
}
