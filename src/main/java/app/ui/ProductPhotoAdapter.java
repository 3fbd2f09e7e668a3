/*
 * Displays a fixed list of product photos in a RecyclerView, one image per SlideShow entry. Each
 * image is loaded by Picasso from the products upload folder under the API base URL. The list is
 * given at construction and never replaced here, so the row count follows its size.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.SlideShow;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class ProductPhotoAdapter extends RecyclerView.Adapter {
    /**
     * Held as given, not copied, so changes the caller makes to it need a notify call before they
     * appear. It must not be null, since getItemCount does not check it.
     */
    public final List<SlideShow> photos;

    public ProductPhotoAdapter(List<SlideShow> photos) {
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        SlideShow slideShow = this.photos.get(position);
        // Only the photo name from getSsPhoto goes into the URL. fit and centerCrop fill the view,
        // and the placeholder shows until the load ends.
        RequestCreator request = Picasso.get().load(holder.itemView.getContext().getString(R.string.api_base_url) + "uploads/products/" + slideShow.getSsPhoto());
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        request.into(holder.photoView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_photo, viewGroup, false);
        return new PhotoViewHolder(itemView);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            View photoView = view.findViewById(R.id.img_photo);
            this.photoView = (ImageView) photoView;
        }
    }
}
