/*
 * Passes each touch event, with the stored target view and point, to TouchHelper.onTouch and
 * returns its result as the consumed flag. The view handed to onTouch is not used; the stored
 * target is.
 */
package o;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public final class PointTouchListener implements View.OnTouchListener {
    public final Point point;
    public final View target;

    public PointTouchListener(View view, Point point) {
        this.target = view;
        this.point = point;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TouchHelper.onTouch(this.target, this.point, motionEvent);
    }
}
