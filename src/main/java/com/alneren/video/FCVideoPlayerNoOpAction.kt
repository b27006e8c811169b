/*
 * RxJava Action with an empty run; only this module can construct it.
 */
package com.alneren.video

import io.reactivex.functions.Action

class FCVideoPlayerNoOpAction internal constructor() : Action {

    // Intentionally does nothing.
    override fun run()  {

    }
}
