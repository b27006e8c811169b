/*
 * Glide decoder that takes an already decoded Bitmap and wraps it as a resource: handles accepts
 * every input, and decode casts the source to Bitmap and wraps it.
 */
package o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {
    static final class BitmapWrapper implements Resource {
        private final Bitmap bitmap;

        /**
         * Does nothing, so the wrapped bitmap is neither recycled nor returned to a pool when
         * Glide releases the resource.
         */
        @Override // o.DecodedResource
        public void recycle() {
        }

        @Override // o.DecodedResource
        public Object get() {
            return this.bitmap;
        }

        BitmapWrapper(Bitmap bitmap2) {
            this.bitmap = bitmap2;
        }

        @Override // o.DecodedResource
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        public Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override // o.DecodedResource
        public int getSize() {
            return Util.getBitmapByteSize(this.bitmap);
        }
    }

    public static boolean shouldDecode() {
        return true;
    }

    @Override // o.DataDecoder
    public boolean handles(Object obj, Options loadOptions) throws IOException {
        return shouldDecode();
    }

    @Override // o.DataDecoder
    public Resource decode(Object obj, int i, int i2, Options loadOptions) throws IOException {
        // A source that is not a Bitmap fails here with ClassCastException; the width and height
        // arguments are ignored.
        return wrap((Bitmap) obj);
    }

    public static Resource<Bitmap> wrap(Bitmap bitmap) {
        return new BitmapWrapper(bitmap);
    }
}
