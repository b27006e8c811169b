/*
 * A callback that returns a boolean verdict for a motion event on a view group.
 */
package o;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface ViewGroupTouchInterceptor {

    boolean intercept(ViewGroup viewGroup, MotionEvent event);
}
