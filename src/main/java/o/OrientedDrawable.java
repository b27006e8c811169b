/*
 * Wraps another drawable and draws it rotated by a multiple of 90 degrees or mirrored according to
 * a flip mode. The constructor normalizes both inputs. onBoundsChange builds rotationMatrix and
 * gives the child its pre-transform bounds. draw applies that matrix to the canvas, and
 * getTransform exposes it, so bounds must be set before a transformed draw.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * This drawable wraps another drawable and applies a rotation or flip to it.
 */
public class OrientedDrawable extends ForwardingDrawable {
    private final Matrix inverseMatrix = new Matrix();
    private final RectF rect = new RectF();
    final Matrix rotationMatrix = new Matrix();
    private int degree, flipMode;

    /**
     * Creates the {@link OrientedDrawable} with the specified drawable and
     * orientation.
     *
     * @param drawable The drawable to apply orientation.
     * @param degree   The rotation in degrees, reduced to a multiple of 90.
     * @param flipMode The flip mode, 0 if outside 0 to 8.
     */
    public OrientedDrawable(Drawable drawable, int degree, int flipMode) {
        super(drawable);
        // Java's remainder keeps the sign, so 100 becomes 90 and -100 becomes -90.
        this.degree = degree - (degree % 90); // reduces other angle to 90 multiples
        this.flipMode = (flipMode < 0 || flipMode > 8) ? 0 : flipMode; // set to 0 if out of bound
    }

    @Override
    public void draw(Canvas canvas) {
        // Only positive degrees or flip modes other than 0 and 1 are transformed. save and
        // restoreToCount keep the matrix from leaking into later drawing on the canvas.
        if ((degree > 0) || ((flipMode != 0) && (flipMode != 1))) {
            int saveCount = canvas.save();
            canvas.concat(rotationMatrix);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // A degree not divisible by 180, such as 90, or flip modes 5 and 7, which include a 270
        // rotation, swap the reported width and height.
        if (flipMode == 5 || flipMode == 7 || degree % 180 != 0) {
            return super.getIntrinsicHeight();
        }
        return super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        if (flipMode == 5 || flipMode == 7 || degree % 180 != 0) {
            return super.getIntrinsicWidth();
        }
        return super.getIntrinsicHeight();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Drawable current = getCurrent();
        if ((degree <= 0) && ((flipMode == 0) || (flipMode == 1))) {
            current.setBounds(bounds);
            return;
        }
        switch (flipMode) {
            case 2:
                // Scales x by -1 about the origin, not about the bounds center.
                rotationMatrix.setScale(-1, 1);
                break;
            case 4:
                rotationMatrix.setScale(1, -1);
                break;
            case 5:
                rotationMatrix.setRotate(270, bounds.centerX(), bounds.centerY());
                rotationMatrix.postScale(1, -1);
                break;
            case 7:
                rotationMatrix.setRotate(270, bounds.centerX(), bounds.centerY());
                rotationMatrix.postScale(-1, 1);
                break;
            default:
                rotationMatrix.setRotate(degree, bounds.centerX(), bounds.centerY());
                break;
        }
        // Inverting the matrix maps the bounds back to the child's untransformed rectangle: bounds
        // 0,0,200,100 rotated 90 about their center give 50,-50,150,150, a 100 by 200 area that
        // the rotation turns to fill the bounds.
        inverseMatrix.reset();
        rotationMatrix.invert(inverseMatrix);
        rect.set(bounds);
        inverseMatrix.mapRect(rect);
        current.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }

    @Override
    public void getTransform(Matrix matrix) {
        getParentTransform(matrix);
        // Pre-concatenating means child points are rotated before the parent's transform applies.
        if (!rotationMatrix.isIdentity()) {
            matrix.preConcat(rotationMatrix);
        }
    }
}
