/*
 * Shows tutorials as rows, each with a title and a cover image that Picasso loads from the API
 * base URL. Each row is wired to TutorialClickListener, which opens the video player. The
 * tutorials list starts empty and is a public field; nothing here calls a notify method, so
 * callers that replace or change it must notify the adapter themselves.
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
import com.renrorel.uboayecosmetic.model.Tutorial;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public final class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialHolder> {
    public final Context context;
    public List<Tutorial> tutorials;

    public TutorialAdapter(Context context) {
        this.context = context;
        this.tutorials = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        List<Tutorial> list = this.tutorials;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public TutorialHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tutorial, viewGroup, false);
        return new TutorialHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TutorialHolder holder, int position) {
        Tutorial tutorial;
        tutorial = this.tutorials.get(position);
        holder.titleText.setText(tutorial.getName());
        // The cover URL is the base URL + "uploads/tutorial_coverphoto/" + the tutorial's photo
        // file name; fit and centerCrop scale it to the ImageView's measured size.
        RequestCreator request = Picasso.get().load(this.context.getString(R.string.api_base_url) + "uploads/tutorial_coverphoto/" + tutorial.getPhoto());
        request.fit();
        request.centerCrop();
        request.placeholder(R.drawable.uboaye_black_white);
        // No callback is passed, so load success or failure is not observed here.
        request.into(holder.coverImage, null);
        // A fresh listener is set on every bind, so a recycled row opens the tutorial now bound to
        // it, not the one it showed before.
        holder.itemView.setOnClickListener(new TutorialClickListener(this, tutorial));
    }

    public final static class TutorialHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView titleText;

        /**
         * The cover and title views are looked up once per holder, so binds do not search the
         * layout again.
         */
        public TutorialHolder(View itemView) {
            super(itemView);
            View coverImage = itemView.findViewById(R.id.img_cover);
            this.coverImage = (ImageView) coverImage;
            View titleText = itemView.findViewById(R.id.txt_title);
            this.titleText = (TextView) titleText;
        }
    }

}
