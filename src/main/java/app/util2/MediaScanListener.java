/*
 * Receives the media scanner's callback with the scanned path and its content URI once a scan
 * completes.
 */
package app.util2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
    public MediaScanListener(ImageSaveTask imageSaveTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
