package o

import arrow.typeclasses.FunctorFilter
import arrow.typeclasses.Traverse

/**
 * Joins Traverse and FunctorFilter over one F and adds no members.
 */
interface SessionInfo<F> : Traverse<F>, FunctorFilter<F>
