/*
 * Adapts AndroidX ExifInterface to Glide's image header parser contract, supplying orientation
 * only. The ByteBuffer overload turns the buffer into a stream and reuses the stream overload, so
 * both paths apply the same mapping.
 */
package o;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads only the EXIF orientation; image types are always reported as unknown.
 */
public final class ExifInterfaceImageHeaderParser implements ImageHeaderParser {
    @Override
    public ImageHeaderParser.ImageType getType(InputStream is) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ByteBuffer inputByteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream sis, ArrayPool byteArrayPool) throws IOException {
        // A missing orientation tag falls back to ORIENTATION_NORMAL rather than undefined. The
        // array pool argument is not used.
        int orientation = new androidx.exifinterface.media.ExifInterface(sis).getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
        // An orientation of 0 is reported as -1.
        if (orientation == androidx.exifinterface.media.ExifInterface.ORIENTATION_UNDEFINED) {
            return -1;
        }
        return orientation;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException {
        // Any IOException raised while reading the converted stream propagates to the caller
        // unchanged.
        return getOrientation(com.bumptech.glide.util.ByteBufferUtil.toStream(byteBuffer), byteArrayPool);
    }
}
