/*
 * Shows a list of chat image messages in a RecyclerView, one picture per row. onCreateViewHolder
 * inflates the row layout, and ImageViewHolder looks up its ImageView once. onBindViewHolder then
 * loads the picture for that position from the server with Picasso and attaches an
 * ImageClickListener that opens it in a zoom screen. The adapter keeps the list it was given and
 * reads it on every count and bind, so callers that change the list must notify the adapter.
 */
package app.chat.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.model.ImageMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    public final Context context;
    public final List<ImageMessage> imageList;

    public ImageAdapter(Context context, List<ImageMessage> imageList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public final int getItemCount() {
        return imageList.size();
    }

    @Override
    public final void onBindViewHolder(ImageViewHolder holder, int position) {

        // 2. Set Data into the View...
        ImageMessage imageMessage = imageList.get(position);

        // The URL is the api_base_url resource, then "uploads/chat/", then the message's image
        // name, so an image "a.jpg" is fetched from the base URL plus "uploads/chat/a.jpg".
        // ImageClickListener builds the same URL.
        RequestCreator picasso = Picasso.get().load(Intrinsics.stringPlus(this.context.getString(R.string.api_base_url) + "uploads/chat/", imageMessage.getImage()));
        // fit() waits for the ImageView's measured size and scales to it, and centerCrop fills
        // that box by cropping the overflow. The placeholder shows until the download ends.
        picasso.fit();
        picasso.centerCrop();
        picasso.placeholder(R.drawable.uboaye_black_white);
        picasso.into(holder.imageView, null);

        // A new listener is set on each bind because a recycled row shows a different message.
        holder.itemView.setOnClickListener(new ImageClickListener(this, imageMessage));
    }

    @Override
    public final ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_message, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ImageViewHolder(itemView);
    }


    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(ImageAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // 1. Get The Reference
            View view = itemView.findViewById(R.id.img_message);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.img_message)");
            imageView = (ImageView) view;
        }
    }


}
