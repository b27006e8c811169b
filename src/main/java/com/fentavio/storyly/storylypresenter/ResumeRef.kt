/*
 * Zero-argument bound function object that casts its receiver to StorylyPresenterView and resumes
 * it; any other receiver type throws ClassCastException.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.jvm.internal.FunctionReferenceImpl

class ResumeRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, StorylyPresenterView::class.java, "resume", "resume()V", 0), kotlin.jvm.functions.Function0<Any?> {
    public override fun invoke() {
        (receiver as StorylyPresenterView).resume()
    }
}
