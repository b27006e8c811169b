/*
 * Click listener that passes its stored handler and Point to ClickActions.onPointClick whenever
 * the view is clicked; both are fixed at construction.
 */
package app;

import android.graphics.Point;
import android.view.View;

public final class PointClickListener implements View.OnClickListener {
    public final PointClickHandler handler;

    public final Point point;

    public PointClickListener(PointClickHandler handler, Point point) {
        this.handler = handler;
        this.point = point;
    }

    @Override
    public final void onClick(View paramView) {
        ClickActions.onPointClick(this.handler, this.point);
    }
}
