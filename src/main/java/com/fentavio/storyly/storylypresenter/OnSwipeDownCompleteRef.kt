/*
 * Bound function object that finishes a swipe-down on a StorylyPresenterView: it first reports
 * true through the view's visibility listener, then shrinks the view to nothing over 200 ms with
 * an AnimationEndListener attached.
 */
package com.fentavio.storyly.storylypresenter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import common.AnimationEndListener
import kotlin.jvm.internal.FunctionReferenceImpl

class OnSwipeDownCompleteRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, StorylyPresenterView::class.java, "onSwipeDownComplete", "onSwipeDownComplete()V", 0), kotlin.jvm.functions.Function0<Any?> {
    public override fun invoke() {
        val receiver = this.receiver as StorylyPresenterView
        receiver.visibilityListener.invoke(true)
        // Scales from full size to zero on both axes around the bottom centre, in absolute pixels;
        // for a 1080x1920 view the pivot is (540, 1920).
        val scaleAnim = ScaleAnimation(1f, 0f, 1f, 0f, Animation.ABSOLUTE, (receiver.getWidth() / 2).toFloat(), Animation.ABSOLUTE, receiver.getHeight().toFloat()).apply {
            setAnimationListener(AnimationEndListener(receiver))
            setDuration(200)
        }
        receiver.startAnimation(scaleAnim)
    }
}
