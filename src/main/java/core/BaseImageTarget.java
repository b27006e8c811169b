/*
 * Reports a fixed size to Glide and holds the request Glide assigns to it. The constructor checks
 * the width and height once, and every size query then gets them back at once. The current Request
 * sits in one field that Glide writes through setRequest and reads through getRequest. The
 * lifecycle and load callbacks shown are empty, so subclasses override only the ones they need.
 */
package core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class BaseImageTarget<T>
implements Target<T> {
    private Request mode;
    private final int width;
    private final int height;

    /**
     * Passes Integer.MIN_VALUE for both sides; Util.isValidDimensions must accept this pair or
     * the constructor throws.
     */
    public BaseImageTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public BaseImageTarget(int width, int height) {
        if (!Util.isValidDimensions(width, height)) throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // The callback is answered at once on the calling thread and never stored, which is why
        // removeCallback has nothing to undo.
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void setRequest(Request request) {
        this.mode = request;
    }

    @Override
    public final Request getRequest() {
        return this.mode;
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
