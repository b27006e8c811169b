package shared;

import android.graphics.drawable.Drawable;

final class DrawableHolder extends BaseResourceHandle<Drawable> {
    @Override
    public Class<Drawable> getValueClass() {
        return (Class<Drawable>) this.value.getClass();
    }

    /**
     * Estimates bytes as four per pixel of intrinsic size, so 100x50 gives 20000. Sizes that are
     * zero, negative or unknown make the product non-positive, and it is then floored to 1.
     */
    @Override
    public int getSize() {
        int intrinsicWidth = this.value.getIntrinsicWidth();
        int intrinsicHeight = this.value.getIntrinsicHeight();
        return Math.max(1, (intrinsicWidth * 4) * intrinsicHeight);
    }

    @Override
    public void recycle() {
    }

    /**
     * Null in gives null out, so callers must handle a missing handle.
     */
    static ResourceHandle<Drawable> of(Drawable drawable) {
        if (drawable != null) {
            return new DrawableHolder(drawable);
        }
        return null;
    }

    private DrawableHolder(Drawable drawable) {
        super(drawable);
    }
}
