package image.compress.constraint;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintList {
    /**
     * Kept in insertion order. Duplicates are allowed.
     */
    public final List<ImageProcessor> constraints = new ArrayList<>();
}
