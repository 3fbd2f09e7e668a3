package image.compress.constraint;

import java.io.File;
import java.io.IOException;

/**
 * process returns the file to use afterwards, which may differ from its argument.
 */
public interface ImageProcessor {
    File process(File imageFile) throws IOException;

    boolean isProcessed(File imageFile);
}
