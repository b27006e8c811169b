package o;

import android.view.MotionEvent;
import android.view.ViewGroup;

/** Decides whether a view group takes a touch event; o.InterceptLock implements it. */
public interface TouchFilter {
    boolean accepts(ViewGroup group, MotionEvent event);
}
