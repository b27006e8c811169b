package app

import arrow.typeclasses.Foldable

/**
 * Type class for structures of [F] whose elements can be reduced to a single value.
 */
interface Reducible<F> : Foldable<F>
