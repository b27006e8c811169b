/*
 * A Lottie animation view that installs a failure listener in every constructor and keeps a
 * caller-supplied OnAnimationFailListener behind a WeakReference. The static onAnimationFailed
 * entry forwards to handleAnimationFailure, which reads that reference.
 */
package com.app.dream11.ui.lottieview;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import common.AnimationFailureListener;
import common.Intrinsics;
import common.OnAnimationFailListener;

public final class Dream11LottieAnimationView extends LottieAnimationView {
    /**
     * Held weakly so the view does not keep the listener alive; null until a listener is set, and
     * get() can return null once the listener is collected.
     */
    private WeakReference<OnAnimationFailListener> listenerRef;

    public Dream11LottieAnimationView(Context context) {
        super(context);
        initFailureListener();
    }

    public Dream11LottieAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initFailureListener();
    }

    public Dream11LottieAnimationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initFailureListener();
    }

    public static void onAnimationFailed(Dream11LottieAnimationView view) {
        handleAnimationFailure(view);
    }

    // Only reads the weakly held listener
    private static final void handleAnimationFailure(Dream11LottieAnimationView view) {
        Reference<OnAnimationFailListener> weakReference = view.listenerRef;
        if (weakReference != null) {
            weakReference.get();
        }
    }

    public final void setOnAnimationFailListener(OnAnimationFailListener onAnimationFailListener) {
        Intrinsics.checkNotNullParameter(onAnimationFailListener, "listener");
        // Each call replaces the earlier reference, so only the latest listener is kept.
        this.listenerRef = new WeakReference<>(onAnimationFailListener);
    }

    private final void initFailureListener() {
        // Passes this view so the failure listener can refer back to it; called from all three
        // constructors so every way of creating the view has it.
        setFailureListener(new AnimationFailureListener(this));
    }
}
