/*
 * Shows one remote image full-screen in a pinch-zoom view. The image address comes in as the "url"
 * intent extra. Picasso loads it into the zoom view, and the same string goes to the save button's
 * download listener. Touches on the image show or hide the overlay through a boolean holder shared
 * with the touch listener.
 */
package com.renrorel.uboayecosmetic.activity.chat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jsibbold.zoomage.ZoomageView;
import com.squareup.picasso.Picasso;
import com.renrorel.uboayecosmetic.R;

import app.chat.handlers.ImageDownloadClickListener;
import app.chat.handlers.ImageZoomBackClickListener;
import app.chat.handlers.OverlayToggleTouchListener;

import kotlin.jvm.internal.Ref;

public final class ImageZoomActivity extends AppCompatActivity {

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_zoom);
    // Read once here; this single string feeds both the Picasso load and the save listener.
    String imageUrl = getIntent().getStringExtra("url");

    findViewById(R.id.img_back).setOnClickListener(new ImageZoomBackClickListener(ImageZoomActivity.this));

    ImageView imgZoom = (ZoomageView) findViewById(R.id.img_zoom);

    FrameLayout overlay = findViewById(R.id.layout_overlay);

    TextView txtSave = findViewById(R.id.txt_save);

    Picasso.get().load(imageUrl).fit().centerInside().into(imgZoom, null);

    // Shared flag that the touch listener flips to show or hide the overlay
    Ref.BooleanRef toggleOverlay = new Ref.BooleanRef();
    // The listener keeps a reference to this same holder object, not a copy of the boolean, so its
    // flips persist between touches.
    toggleOverlay.element = true;
    imgZoom.setOnTouchListener(new OverlayToggleTouchListener(toggleOverlay, overlay));

    txtSave.setOnClickListener(new ImageDownloadClickListener(ImageZoomActivity.this, imageUrl));
  }
}
