/*
 * Wraps a non-null Drawable as a Glide Resource: get hands out a copy built from the drawable's
 * constant state, and initialize prepares the bitmap behind it for drawing. Being abstract, it
 * leaves the other Resource methods to subclasses.
 */
package shared;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class AbstractDrawableHolder<T extends Drawable> implements Resource<T>, Initializable {

    public AbstractDrawableHolder(final T drawable) {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    protected final T drawable;

    // Returns a new drawable from the constant state when there is one, else the held drawable.
    public final T copyDrawable() {
        Drawable.ConstantState state = drawable.getConstantState();
        return (state != null) ? (T)state.newDrawable() : drawable;
    }

    @Override
    public T get() {
        // Each call can return a separate instance, so a caller that sets bounds on it does not
        // move the held drawable.
        return copyDrawable();
    }

    @Override
    public void initialize() {
        // For a GIF only the first frame's bitmap is prepared, and other drawable types are left
        // untouched.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

}
