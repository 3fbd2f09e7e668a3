package image.compress;

import java.io.File;

public final class FileConstants {
    /**
     * The platform path separator, "/" on Android.
     */
    public static final String separator = File.separator;
}
