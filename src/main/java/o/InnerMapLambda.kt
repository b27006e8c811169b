package o

import o.dispatchOnFragmentStarted
import o.`FragmentManager$7`
import o.`FragmentManager$FragmentLifecycleCallbacks`
import o.`IPostMessageService$Stub$Proxy`
import o.updateVisuals

/**
 * The cast in invoke checks only the raw type: visuals that is not a `FragmentManager$7` throws
 * ClassCastException there.
 */
internal class InnerMapLambda(
        val visuals: updateVisuals<*>
) : dispatchOnFragmentStarted<Any?, updateVisuals<*>> {
    // Puts the given element in front of the wrapped sequence.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): updateVisuals<*> =
            `IPostMessageService$Stub$Proxy`.`$values`(`FragmentManager$FragmentLifecycleCallbacks`.InstrumentAction(`FragmentManager$FragmentLifecycleCallbacks`.InstrumentAction(value), visuals as `FragmentManager$7`<Any?>))
}
