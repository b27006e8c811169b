/*
 * Wraps a non-null Drawable as a Glide Resource, with a size estimate taken from its intrinsic
 * dimensions and no recycling work.
 */
package shared;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class DrawableHolder extends AbstractDrawableHolder<Drawable> {
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int getSize() {
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        // This counts four bytes per pixel: a 10 by 20 drawable gives 800, and a zero or negative
        // product is raised to 1.
        return Math.max(1, (intrinsicWidth * 4) * intrinsicHeight);
    }

    @Override
    public void recycle() {
    }

    static Resource<Drawable> of(Drawable drawable) {
        if (drawable != null) {
            return new DrawableHolder(drawable);
        }
        return null;
    }

    private DrawableHolder(Drawable drawable) {
        super(drawable);
    }
}
