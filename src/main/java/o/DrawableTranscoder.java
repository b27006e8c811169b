/*
 * Converts a Glide Drawable resource into bytes by checking the drawable's concrete type. A
 * BitmapDrawable's bitmap is wrapped in a pool-backed BitmapResource and passed to the bitmap
 * transcoder. A GifDrawable resource is recast and passed to the GIF transcoder. Either delegate's
 * result is returned as is.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableTranscoder
implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool resourcePool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableTranscoder(BitmapPool resourcePool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.resourcePool = resourcePool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // The pool is passed with the bitmap so the wrapping resource can return the bitmap to
            // it on recycle.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.resourcePool), options);
        }
        if (drawable instanceof GifDrawable) {
            return this.gifTranscoder.transcode(DrawableTranscoder.castToGif(resource), options);
        }
        // Any other Drawable type yields null, so callers must handle having no byte result.
        return null;
    }

    private static Resource<GifDrawable> castToGif(Resource<Drawable> resource) {
        // This unchecked cast is valid only because transcode first checked that the held drawable
        // is a GifDrawable.
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
