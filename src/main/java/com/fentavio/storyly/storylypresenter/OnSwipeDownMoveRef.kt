/*
 * Bound function object called with a drag offset during a swipe-down: it pauses the view, passes
 * the offset to initSettings, then moves the view to that offset.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.jvm.internal.FunctionReferenceImpl

class OnSwipeDownMoveRef(receiver: Any?) : FunctionReferenceImpl(1, receiver, StorylyPresenterView::class.java, "onSwipeDownMove", "onSwipeDownMove(F)V", 0), kotlin.jvm.functions.Function1<Float, Any?> {
    public override fun invoke(offset: Float) {
        val receiver = this.receiver as StorylyPresenterView
        receiver.pause()
        receiver.initSettings.invoke(offset)
        // setY places the view's visual top at the offset in its parent's coordinates, so 150f
        // shows it 150 pixels down.
        receiver.setY(offset)
    }
}
