package o;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapDecoder implements DataDecoder {
    /**
     * Wraps a bitmap that is already decoded; the wrapper never manages its lifetime.
     */
    static final class BitmapWrapper implements DecodedResource {
        private final Bitmap bitmap;

        /**
         * Does nothing, so releasing the resource leaves the bitmap unrecycled.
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
            return BitmapSizes.byteSizeOf(this.bitmap);
        }
    }

    public static boolean shouldDecode() {
        return true;
    }

    @Override // o.DataDecoder
    public boolean handles(Object obj, LoadOptions loadOptions) throws IOException {
        // Accepts every input, whatever the options.
        return shouldDecode();
    }

    @Override // o.DataDecoder
    public DecodedResource decode(Object obj, int i, int i2, LoadOptions loadOptions) throws IOException {
        // Nothing is decoded: the input must already be a Bitmap or the cast throws; width and
        // height are ignored.
        return wrap((Bitmap) obj);
    }

    public static DecodedResource<Bitmap> wrap(Bitmap bitmap) {
        return new BitmapWrapper(bitmap);
    }
}
