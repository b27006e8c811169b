/*
 * Callbacks through which gesture handling asks whether to handle a view group, what
 * pointer-events setting a view has, and which child sits at an index.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import com.swmansion.gesturehandler.PointerEventsConfig;

public interface GestureViewCallbacks {
    public boolean shouldHandle(ViewGroup viewGroup);

    public PointerEventsConfig getPointerEventsConfig(View view);

    public View getChildAt(ViewGroup viewGroup, int index);
}
