/*
 * Stand-in for esafirm android-image-picker, which no registry here serves: lists the images in
 * the device's Pictures and DCIM folders, newest first, lets the user tick up to the configured
 * limit and returns them under the "selectedImages" extra when Done is tapped (or at once after
 * the first tap in single mode with returnAfterFirst).
 */
package com.esafirm.imagepicker.features;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends AppCompatActivity {

    private final List<File> images = new ArrayList<>();
    private ImagePickerConfig config;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        if (config == null) config = new ImagePickerConfig(this);
        if (config.imageTitle != null) setTitle(config.imageTitle);

        // This stub lists only image files under Pictures and DCIM, unlike the library, which
        // queries the device's MediaStore and finds images in any folder.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File image : images) names.add(image.getName());

        list = new ListView(this);
        boolean single = config.mode == ImagePickerConfig.MODE_SINGLE;
        list.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (single && config.returnAfterFirst) {
                finishWith(List.of(images.get(position)));
            } else if (list.getCheckedItemCount() > config.limit) {
                list.setItemChecked(position, false);
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            List<File> chosen = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (list.isItemChecked(i)) chosen.add(images.get(i));
            }
            finishWith(chosen);
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) collect(file);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) images.add(file);
        }
    }

    private void finishWith(List<File> chosen) {
        if (chosen.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Image> result = new ArrayList<>();
            for (File file : chosen) result.add(new Image(file.getPath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", result));
        }
        finish();
    }
}
