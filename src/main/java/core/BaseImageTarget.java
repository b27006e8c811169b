package core;

import android.graphics.drawable.Drawable;

/**
 * A target whose size is fixed when it is built. getSize reports that size at once, so
 * removeCallback has no pending callback to drop.
 */
public abstract class BaseImageTarget<T>
implements ImageTarget<T> {
    private LoadRequest mode;
    private final int width;
    private final int height;

    /**
     * Passes Integer.MIN_VALUE for both sides; SizeUtil.isValidDimensions must accept this pair or
     * the constructor throws.
     */
    public BaseImageTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public BaseImageTarget(int width, int height) {
        if (!SizeUtil.isValidDimensions(width, height)) throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(SizeCallback cb) {
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public final void setRequest(LoadRequest request) {
        this.mode = request;
    }

    @Override
    public final LoadRequest getRequest() {
        return this.mode;
    }

    @Override
    public final void removeCallback(SizeCallback cb) {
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
