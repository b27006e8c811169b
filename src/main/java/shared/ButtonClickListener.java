/*
 * Forwards every click, with the clicked view unchanged, to the dummy click listener exposed by
 * the ButtonViewGroup companion.
 */
package shared;

import android.view.View;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;

public final class ButtonClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View view) {
        RNGestureHandlerButtonViewManager.ButtonViewGroup.Companion.getDummyClickListener().onClick(view);
    }

}
