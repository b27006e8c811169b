package o

import o.dispatchOnFragmentStarted
import o.updateVisuals

internal object WrapLambda : dispatchOnFragmentStarted<updateVisuals<*>, dispatchOnFragmentStarted<*, updateVisuals<*>>> {
    /**
     * Each call returns a new InnerMapLambda bound to the given value.
     */
    override fun invoke(it: updateVisuals<*>) = InnerMapLambda(it)
}
