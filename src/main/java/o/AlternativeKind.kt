package o

import o.newStarRating
import o.onNavigationEvent
import o.updateVisuals

/**
 * Adds empty, zero and sequence factories to newStarRating for type F.
 */
interface AlternativeKind<F> : newStarRating<F> {
    fun <A> empty(): onNavigationEvent<F, A>
    fun <A> zero(): onNavigationEvent<F, A>

    fun <A> sequence(): onNavigationEvent<F, updateVisuals<A>>

    class Helpers
}
