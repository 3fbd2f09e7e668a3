/*
 * Test helper that lays out an activity's window at the display size, draws it into a bitmap,
 * gathers its visible texts and writes the bitmap as a PNG. layout is also used on its own, so
 * that lists create their rows before a test looks them up. When a dialog is given, it is measured
 * to nine tenths of the screen width and drawn centred over a dimmed copy of the screen. In that
 * case the texts returned are the dialog's only. Drawing the window into a bitmap needs native
 * graphics.
 */
package com.renrorel.uboayecosmetic;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows what a screen holds: its visible texts on the console and a PNG of it (with the dialog
 * over it, dimmed, when one is open) in target/screens/. Needs @GraphicsMode(NATIVE).
 */
final class Screens {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private Screens() {
    }

    /** Lays the screen out at the device size, as a frame would after the latest changes. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The size comes from the display metrics. At w360dp-h640dp-mdpi, where one dp is one
        // pixel, the window is 360×640 pixels.
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
    }

    static List<String> show(String name, Activity activity) {
        return show(name, activity, null);
    }

    /** Prints and saves the screen; returns its visible texts (the dialog's, if one is given). */
    static List<String> show(String name, Activity activity, Dialog dialog) {
        layout(activity);
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized after layout, so the decor's width and height are the display size
        // and not zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first, so any area the views leave undrawn comes out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Integer division gives 360 × 9 / 10 = 324 pixels of width. The height wraps the
            // content, up to the screen's height.
            window.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // A translucent black layer dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            // Shifts by half the free space on each axis, so at 360 pixels wide a 324-pixel dialog
            // starts 18 pixels in.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            // Only the dialog's texts are returned, so the screen's texts are dropped.
            texts.clear();
            collect(window, texts);
        }
        System.out.println("== " + name + ": " + texts);
        File file = new File("target/screens/" + name + ".png");
        // The path is relative, so the folder is created under the test's working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views clipped entirely out of view are left out.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                // An empty field reports its hint instead, as it appears on screen.
                text = ((TextView) view).getHint();
            }
            // Texts that are blank after trimming are not listed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
