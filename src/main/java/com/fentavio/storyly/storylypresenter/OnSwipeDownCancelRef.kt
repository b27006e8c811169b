/*
 * Bound function object that casts its receiver to StorylyPresenterView and calls
 * onSwipeDownCancel on it; a receiver of any other type throws ClassCastException.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.jvm.internal.FunctionReferenceImpl

class OnSwipeDownCancelRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, StorylyPresenterView::class.java, "onSwipeDownCancel", "onSwipeDownCancel()V", 0), kotlin.jvm.functions.Function0<Any?> {
    public override fun invoke() {
        val receiver = this.receiver as StorylyPresenterView
        receiver.onSwipeDownCancel()
    }
}
