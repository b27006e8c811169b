/*
 * Declares setExtras over onQueueTitleChanged and build, with a nested valueOf that wraps a
 * function and casts each result to notifyNotificationWithChannel.
 */
package o

import kotlin.jvm.internal.Lambda

interface setExtras<F> : onQueueTitleChanged<onNavigationEvent<out Any?, out F>>,
    build<F>{
    class valueOf<F>(private val f: (Any?) -> onNavigationEvent<*, *>) : Lambda<notifyNotificationWithChannel>(1),
        (Any?) -> notifyNotificationWithChannel {
        override fun invoke(p1: Any?): notifyNotificationWithChannel {
            return f.invoke(p1) as notifyNotificationWithChannel
        }


    }
}
