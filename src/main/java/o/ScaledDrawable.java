/*
 * Forwards drawing to a delegate drawable. When the delegate reports a positive intrinsic size, it
 * is laid out at that size from the origin and drawn through activeMatrix, clipped to this
 * drawable's bounds. Otherwise it simply fills the bounds. Layout is redone on delegate swaps, on
 * bounds changes, and whenever a draw finds the intrinsic size changed.
 */
package o;

import com.facebook.drawee.drawable.ForwardingDrawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ScaledDrawable extends ForwardingDrawable {

    private Matrix scaleMatrix;
    /**
     * Null while the delegate fills the bounds directly; draw and getTransform apply it only when
     * it is non-null.
     */
    private Matrix activeMatrix;
    /**
     * Intrinsic size seen at the last layout, compared on each draw to catch a delegate whose size
     * changed.
     */
    private int intrinsicWidth;
    private int intrinsicHeight;

    @Override
    public Drawable setCurrent(Drawable newDelegate) {
        // Relayout right after the swap makes the new delegate's bounds fit its own size before
        // the next draw.
        Drawable currentDelegate = super.setCurrent(newDelegate);
        updateBounds();
        return currentDelegate;
    }

    @Override
    public void draw(Canvas canvas) {
        updateIfSizeChanged();
        if (activeMatrix != null) {
            int saveCount = canvas.save();
            // Clipping before concatenating limits output to this drawable's bounds in screen
            // space; restoreToCount undoes both the clip and the transform.
            canvas.clipRect(getBounds());
            canvas.concat(activeMatrix);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds();
    }


    private void updateIfSizeChanged() {
        if (intrinsicWidth != getCurrent().getIntrinsicWidth()
                || intrinsicHeight != getCurrent().getIntrinsicHeight()) {
            updateBounds();
        }
    }

    private void updateBounds() {
        Drawable delegate = getCurrent();
        Rect bounds = getBounds();
        int newIntrinsicWidth = delegate.getIntrinsicWidth();
        intrinsicWidth = newIntrinsicWidth;
        int newIntrinsicHeight = delegate.getIntrinsicHeight();
        intrinsicHeight = newIntrinsicHeight;
        // A non-positive size, such as -1 for drawables without one, means the delegate fills the
        // bounds with no transform. Otherwise a 100x50 delegate gets bounds (0,0,100,50) and is
        // drawn through the matrix.
        if (newIntrinsicWidth <= 0 || newIntrinsicHeight <= 0) {
            delegate.setBounds(bounds);
            activeMatrix = null;
        } else {
            delegate.setBounds(
                    /* left= */ 0, /* top= */ 0, newIntrinsicWidth, newIntrinsicHeight);
            activeMatrix = scaleMatrix;
        }
    }

    @Override
    public void getTransform(Matrix matrix) {
        super.getTransform(matrix);
        if (activeMatrix != null) {
            // Applies activeMatrix first, so callers get the same mapping that draw uses.
            matrix.preConcat(activeMatrix);
        }
    }

    /**
     * Starts with no delegate; setCurrent must supply one before any bounds change or draw,
     * because both read getCurrent().
     */
    protected ScaledDrawable() {
        super(/* delegate= */ null);
    }

}
