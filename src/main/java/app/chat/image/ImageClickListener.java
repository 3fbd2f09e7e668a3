/*
 * Opens ImageZoomActivity for one chat image when its row is tapped. It passes, under the "url"
 * extra, the same full address ImageAdapter loads: the api_base_url resource plus "uploads/chat/"
 * plus the image name.
 */
package app.chat.image;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.chat.activity.ImageZoomActivity;
import com.renrorel.uboayecosmetic.model.ImageMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageMessage imageMessage;
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter, ImageMessage imageMessage) {
        this.adapter = adapter;
        this.imageMessage = imageMessage;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(imageMessage, "$imageMessage");
        Intent intent = new Intent(adapter.context, ImageZoomActivity.class);
        intent.putExtra("url", Intrinsics.stringPlus(adapter.context.getString(R.string.api_base_url) + "uploads/chat/", imageMessage.getImage()));
        // The zoom screen is started from the adapter's context, not from the tapped view's.
        adapter.context.startActivity(intent);
    }
}
