/*
 * Forwards every touch on the attached view to the fragment's static touch handler. The view
 * argument is not used, and the handler's result tells Android whether the event was consumed.
 */
package core;

import android.view.MotionEvent;
import android.view.View;

import com.app.dream11.leaguelisting.brightcovepip.BrightCovePipFragment;

public final class PipTouchListener
        implements View.OnTouchListener {
    public final BrightCovePipFragment  fragment;

    public PipTouchListener(BrightCovePipFragment  fragment) {
        this.fragment =  fragment;
    }

    @Override
    public final boolean  onTouch(View  view, MotionEvent  motionEvent) {
        return BrightCovePipFragment.handleTouch(this.fragment,  motionEvent);
    }
}
