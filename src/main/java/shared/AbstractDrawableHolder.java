package shared;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class AbstractDrawableHolder<T extends Drawable> implements ValueHolder, Preparable {

    public AbstractDrawableHolder(final T drawable) {
        // A null drawable is rejected at construction.
        this.drawable = (T) Requirements.requireNonNull(drawable);
    }

    protected final T drawable;

    // Returns a new drawable from the constant state when there is one, else the held drawable.
    public final T copyDrawable() {
        Drawable.ConstantState state = drawable.getConstantState();
        return (state != null) ? (T)state.newDrawable() : drawable;
    }

    @Override
    public Object getValue() {
        // Each caller gets its own copy when the drawable can be copied.
        return copyDrawable();
    }

    @Override
    public void prepare() {
        // Only a bitmap or a first frame is warmed up; other drawable types are left alone.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof FrameDrawable) {
            ((FrameDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

}
