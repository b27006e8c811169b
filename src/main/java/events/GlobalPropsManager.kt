package events

import java.util.concurrent.ConcurrentHashMap

/** The properties merged into every in-house event (user, device, session ...). */
class GlobalPropsManager {
    private val props = ConcurrentHashMap<String, Any>()

    fun update(map: Map<String, Any>) {
        props.putAll(map)
    }

    fun getGlobalProps(): Map<String, Any> = HashMap(props)
}
