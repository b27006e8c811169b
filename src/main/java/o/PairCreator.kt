package o

import kotlin.Pair as ValuePair

/** Builds a pair from two values. */
object PairCreator : Function2<Any?, Any?, ValuePair<Any?, Any?>> {
    /**
     * Either value may be null; they're stored in the order given.
     */
    override fun invoke(p1: Any?, p2: Any?): ValuePair<Any?, Any?> {
        return ValuePair(p1, p2)
    }
}
