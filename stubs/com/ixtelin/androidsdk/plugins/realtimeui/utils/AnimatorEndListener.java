// Stand-in for the Ixtelin SDK (not served): an animator listener that only acts at the end, and
// remembers whether the view it animates is being shown or hidden.
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.animation.Animator;

public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    protected boolean showing;

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
