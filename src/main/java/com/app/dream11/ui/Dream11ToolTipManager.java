/*
 * A lifecycle observer that tears down a tooltip when its owner is destroyed. The constructor does
 * not register it, so the caller must add it to the owner's lifecycle. The start and resume
 * handlers do nothing.
 */
package com.app.dream11.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import common.ToolTipListener;

public final class Dream11ToolTipManager implements LifecycleObserver {
    private ToolTipListener listener;
    private LifecycleOwner owner;

    public Dream11ToolTipManager(LifecycleOwner owner, ToolTipListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LifecycleOwner lifecycleOwner = this.owner;
        if (!(lifecycleOwner == null || lifecycleOwner == null)) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                // Unregistering stops further callbacks to this manager, which is no longer needed
                // after destroy.
                lifecycle.removeObserver(this);
            }
        }
        ToolTipListener toolTipListener = this.listener;
        if (toolTipListener != null) {
            // Dismissal happens even if the owner or its lifecycle was null.
            toolTipListener.dismiss();
        }
    }
}
