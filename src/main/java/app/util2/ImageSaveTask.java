/*
 * Saves a remote image off the main thread and reports back on it. doInBackground streams the
 * first URL's bytes into the storage folder and returns the file, or null after logging any I/O
 * failure. onPostExecute turns null into an error toast; otherwise it hands the file to the media
 * scanner and confirms with a toast.
 */
package app.util2;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;

import com.renrorel.uboayecosmetic.R;
import com.renrorel.uboayecosmetic.activity.chat.activity.ImageZoomActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.util.ErrorLogger;
import app.util.ToastHelper;

/**
 * Downloads the image at the given URL into the shop's folder on the device storage (the folder
 * the camera photos go to), then has the media scanner add it to the gallery.
 */
public final class ImageSaveTask extends AsyncTask<String, Void, File> {
    private final ImageZoomActivity activity;

    public ImageSaveTask(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    protected File doInBackground(String... urls) {
        try {
            URL url = new URL(urls[0]);
            File directory = new File(Environment.getExternalStorageDirectory().toString() + "/ExampleStore/");
            directory.mkdirs();
            // The name is the URL path's last segment (getPath excludes any query), so saving the
            // same image again overwrites the earlier file.
            File file = new File(directory, new File(url.getPath()).getName());
            // Both streams are closed even when a read or write throws; the IOException then
            // reaches the catch below.
            try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            ErrorLogger.logError(e, "ImageSaveTask");
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            ToastHelper.showToast(activity, activity.getString(R.string.something_wrong));
            return;
        }
        // scanFile works asynchronously, so the saved toast appears as soon as the scan starts,
        // not when it ends; a null MIME type lets the scanner go by the file extension.
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, new MediaScanListener(this));
        ToastHelper.showToast(activity, activity.getString(R.string.chat_image_saved));
    }
}
