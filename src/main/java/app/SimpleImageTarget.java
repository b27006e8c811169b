package app;

import android.graphics.drawable.Drawable;

/**
 * Stores the request. Every load and lifecycle callback is an empty hook, so subclasses override
 * only what they need.
 */
@Deprecated
public abstract class SimpleImageTarget<Z> implements ImageTarget<Z> {
    private ImageRequest request;

    @Override
    public void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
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
}
