/*
 * Loads a URL into a bitmap with Glide on the application context and tells the callback the
 * result: either success with the bitmap or failure.
 */
package common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads an image from a URL as a bitmap and reports the result once. */
public final class BitmapLoader {
    public interface Callback<T> {
        void onDrawableLoadSuccess(T resource);

        void onDrawableLoadFailed();
    }

    private BitmapLoader() {
    }

    public static void load(Context context, String url, Callback<Bitmap> callback) {
        // Off the main thread, the call blocks on Glide's future until the bitmap is ready. On the
        // main thread it must not block, so the load is given to a target instead.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread (as in a push service) the load is waited for here.
            Bitmap bitmap;
            try {
                bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
            } catch (Exception e) {
                // Any failure of the blocking load, including an interrupt, goes only to the
                // failure callback.
                callback.onDrawableLoadFailed();
                return;
            }
            callback.onDrawableLoadSuccess(bitmap);
            return;
        }
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onDrawableLoadSuccess(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onDrawableLoadFailed();
            }

            // A cleared request reports nothing to the callback.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
