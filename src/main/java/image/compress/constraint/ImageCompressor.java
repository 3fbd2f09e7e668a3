package image.compress.constraint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.text.StringsKt;

public final class ImageCompressor implements ImageProcessor {
    /**
     * Set only after a write completes. isProcessed ignores its argument.
     */
    public boolean processed;
    public final int maxWidth;
    public final int maxHeight;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public ImageCompressor(int maxWidth, int maxHeight,
                           Bitmap.CompressFormat format, int quality) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public boolean isProcessed(File imageFile) {
        return this.processed;
    }

    @Override
    public File process(File imageFile) throws IOException {
        File destination = imageFile;

        // Read only the bounds first to pick a power-of-two sample size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Only one side needs to exceed its limit to enter the loop.
        if (height > maxHeight || width > maxWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Picks the largest power of two that keeps both half-sides at or above the limits.
            // With a 3000x4000 image and limits of 612x816, the loop gives 4 and decodes 750x1000.
            for (inSampleSize = 1; halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth; inSampleSize *= 2) {
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Rotate according to the EXIF orientation
        ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
        int orientation = exifInterface.getAttributeInt("Orientation", 0);
        Matrix matrix = new Matrix();
        float degree;
        // EXIF values 3, 6 and 8 mean 180, 90 and 270 degrees. Other values, including mirrored
        // ones and 0, leave the matrix unrotated.
        switch (orientation) {
            case 3:
                degree = 180.0F;
                matrix.postRotate(degree);
                break;
            case 6:
                degree = 90.0F;
                matrix.postRotate(degree);
            // Case 6 falls into this break, which only ends the switch.
            default:
                break;
            case 8:
                degree = 270.0F;
                matrix.postRotate(degree);
        }

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // The file's current format, taken from its extension
        String extension = StringsKt.substringAfterLast(imageFile.getName(), '.', "").toLowerCase();
        Bitmap.CompressFormat fileFormat;
        switch (extension) {
            case "png":
                fileFormat = Bitmap.CompressFormat.PNG;
                break;
            case "webp":
                fileFormat = Bitmap.CompressFormat.WEBP;
                break;
            default:
                fileFormat = Bitmap.CompressFormat.JPEG;
                break;
        }

        // Give the output the extension of the target format when it differs
        if (format != fileFormat) {
            String path = imageFile.getAbsolutePath();
            // Example: "/a/b.png" with a JPEG target becomes "/a/b.jpg".
            int dotIndex = path.lastIndexOf(".");
            if (dotIndex != -1) {
                path = path.substring(0, dotIndex);
            }
            String newExtension;
            switch (format) {
                case PNG:
                    newExtension = "png";
                    break;
                case WEBP:
                    newExtension = "webp";
                    break;
                default:
                    newExtension = "jpg";
                    break;
            }
            destination = new File(path + '.' + newExtension);
        }

        // Runs after both decodes and the EXIF read, which all need the source file. The result of
        // delete is ignored.
        imageFile.delete();

        File parentFile = destination.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(destination.getAbsolutePath());
            rotatedBitmap.compress(format, quality, stream);
        } finally {
            // stream is null only when opening it threw.
            if (stream != null) {
                stream.flush();
                stream.close();
            }
        }

        this.processed = true;
        return destination;
    }
}
