/*
 * A FrameLayout that tracks whether it is attached to a window and reports each attach and detach,
 * with its view id, to one ViewAttachListener. Both setters replace that same listener, so the
 * last one set is the one called.
 */
package com.app.dream11.react;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import shared.ViewAttachListener;

public class NativeFrameLayout extends FrameLayout {
    private ViewAttachListener listener;
    private boolean viewAttached;

    public final void setViewAttachListener(ViewAttachListener listener) {
        this.listener = listener;
    }

    public final void setAttachListener(ViewAttachListener listener) {
        this.listener = listener;
    }

    public final boolean isViewAttached() {
        return this.viewAttached;
    }

    public final void setViewAttached(boolean attached) {
        this.viewAttached = attached;
    }

    public NativeFrameLayout(Context context) {
        super(context);
    }

    public NativeFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only the XML constructor clears the will-not-draw flag, so instances made in code keep
        // the ViewGroup default of skipping onDraw.
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before the listener runs, so a listener calling isViewAttached already
        // sees the new state.
        this.viewAttached = true;
        ViewAttachListener listener = this.listener;
        if (listener != null) {
            listener.onViewAttached(getId(), this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.viewAttached = false;
        ViewAttachListener listener = this.listener;
        if (listener != null) {
            listener.onViewDetached(getId(), this);
        }
    }
}
