package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Turns a drawable into bytes by delegating on its concrete type. Bitmaps go to bitmapTranscoder
 * and GIF drawables go to gifTranscoder.
 */
public final class DrawableTranscoder
implements Transcoder<Drawable, byte[]> {
    private final BitmapCache resourcePool;
    private final Transcoder<Bitmap, byte[]> bitmapTranscoder;
    private final Transcoder<GifDrawableImage, byte[]> gifTranscoder;

    public DrawableTranscoder(BitmapCache resourcePool, Transcoder<Bitmap, byte[]> bitmapTranscoder, Transcoder<GifDrawableImage, byte[]> gifTranscoder) {
        this.resourcePool = resourcePool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public ResourceHolder<byte[]> transcode(ResourceHolder<Drawable> resource, LoadOptions options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is rewrapped as a new resource tied to resourcePool, and the incoming
            // drawable resource is not passed on.
            return this.bitmapTranscoder.transcode(BitmapResources.wrap(((BitmapDrawable)drawable).getBitmap(), this.resourcePool), options);
        }
        if (drawable instanceof GifDrawableImage) {
            return this.gifTranscoder.transcode(DrawableTranscoder.castToGif(resource), options);
        }
        // Any other drawable type yields null, so callers must handle a null result.
        return null;
    }

    private static ResourceHolder<GifDrawableImage> castToGif(ResourceHolder<Drawable> resource) {
        // This unchecked cast is valid only because transcode first checked that the held drawable
        // is a GifDrawableImage.
        return (ResourceHolder<GifDrawableImage>) (ResourceHolder) resource;
    }
}
