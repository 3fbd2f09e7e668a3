/*
 * Plays one video from a link passed in the intent, using ExoPlayer inside a PlayerView that hides
 * the system bars. Lifecycle callbacks create and release the player: on API 24 and later in
 * onStart and onStop, below that in onResume and onPause. Before each release the position, window
 * index and play flag are copied into fields, and initializePlayer restores them, so playback
 * resumes where it stopped. A fullscreen toggle listener gets the activity and its icon.
 */
package com.renrorel.uboayecosmetic.activity.setting;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.renrorel.uboayecosmetic.R;

import app.callback.VideoFullscreenToggleListener;
import app.callback.VideoPlayerBackListener;

import java.util.Objects;

public final class VideoPlayerActivity extends AppCompatActivity {

    public boolean isFullscreen;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * Playback state kept across release and re-creation of the player; the defaults start at
     * window 0, position 0, playing as soon as ready.
     */
    public boolean playWhenReady = true;
    public int currentWindowIndex;
    public long playbackPosition;
    public String videoLink = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        findViewById(R.id.img_back).setOnClickListener(new VideoPlayerBackListener(this));
        TextView txtName = findViewById(R.id.txt_name);
        txtName.setText(getIntent().getStringExtra("name"));
        // A missing link extra throws here, so callers must always supply it.
        videoLink = Objects.requireNonNull(getIntent().getStringExtra("link"));

        playerView = findViewById(R.id.video_view);
        ImageView imgFullScreen = findViewById(R.id.img_fullScreen);
        imgFullScreen.setOnClickListener(new VideoFullscreenToggleListener(this, imgFullScreen));
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the player lives from onStart to onStop, which keeps it playing while the
        // activity is visible in another window but paused.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume; immersive sticky lets a swipe show the bars briefly before they
        // hide again.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Below API 24 a player is built on each resume; on newer versions the null check avoids
        // building a second one when onStart already made it.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    /**
     * Each call builds a new player and overwrites the field; the paired lifecycle callbacks
     * release the previous one before the next call.
     */
    public final void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                .setTrackSelector(new DefaultTrackSelector(this))
                .setLoadControl(new DefaultLoadControl())
                .build();
        playerView.setPlayer(player);
        Uri uri = Uri.parse(videoLink);
        MediaSource mediaSource = buildMediaSource(uri);
        player.setPlayWhenReady(playWhenReady);
        // The seek comes before prepare so loading starts at the saved point, e.g. 12000 ms into
        // window 0 after returning from the background.
        player.seekTo(currentWindowIndex, playbackPosition);
        // Both reset flags are false, so the seek position and player state set above are kept
        // rather than cleared.
        player.prepare(mediaSource, false, false);
    }

    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-codelab");
        // A progressive source reads the link as a single media file rather than an adaptive
        // stream manifest.
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);
    }

    public final void releasePlayer() {
        // The null guard makes a second call harmless, for instance when both onPause and onStop
        // run on older releases.
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindowIndex = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            // Cleared so the null check in onResume builds a new player next time.
            player = null;
        }
    }

}
