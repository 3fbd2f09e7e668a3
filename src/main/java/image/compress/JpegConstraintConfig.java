package image.compress;

import android.graphics.Bitmap;

import image.compress.constraint.ConstraintList;
import image.compress.constraint.ImageCompressor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared singleton. Each call appends one more compressor, so applying it twice yields two
 * constraints.
 */
public final class JpegConstraintConfig extends Lambda<Unit> implements Function1<ConstraintList, Unit> {
    public static final JpegConstraintConfig INSTANCE = new JpegConstraintConfig();

    // Adds the default constraint: at most 612x816, JPEG, quality 80
    @Override
    public Unit invoke(ConstraintList $this$$receiver) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // A new compressor per call, because each keeps its own processed flag.
        ImageCompressor constraint$iv = new ImageCompressor(612, 816, compressFormat, 80);
        $this$$receiver.constraints.add(constraint$iv);
        return Unit.INSTANCE;
    }

    public JpegConstraintConfig() {
        super(1);
    }
}
