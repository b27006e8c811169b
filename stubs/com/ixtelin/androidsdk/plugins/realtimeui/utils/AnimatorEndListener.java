// Stand-in for the Ixtelin SDK (not served): an animator listener that only acts at the end, and
// remembers whether the view it animates is being shown or hidden.
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.animation.AnimatorListenerAdapter;

public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
    protected boolean showing;

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
