/*
 * Starts the video player for a tapped tutorial. It passes the tutorial's name and a video URL
 * built from the API base URL, "uploads/tutorial/" and the tutorial's video file name.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.setting.VideoPlayerActivity;
import com.renrorel.uboayecosmetic.model.Tutorial;

public final class TutorialClickListener implements View.OnClickListener {
    public final TutorialAdapter owner;
    public final Tutorial tutorial;

    public TutorialClickListener(TutorialAdapter adapter, Tutorial tutorial) {
        this.owner = adapter;
        this.tutorial = tutorial;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.context, VideoPlayerActivity.class);
        intent.putExtra("name", this.tutorial.getName());
        // Video files sit under a different path from covers, which TutorialAdapter loads from
        // "uploads/tutorial_coverphoto/".
        intent.putExtra("link", this.owner.context.getString(R.string.api_base_url) + "uploads/tutorial/" + this.tutorial.getVideo());
        this.owner.context.startActivity(intent);
    }
}
