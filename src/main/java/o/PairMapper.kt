package o

import kotlin.Pair as ValuePair

/** Applies a two-argument function to the two parts of a pair. */
class PairMapper<R> internal constructor(private val f: (Any?, Any?) -> R) : (ValuePair<*, *>) -> R {
    /**
     * Components reach f untyped as Any?, first part as first argument.
     */
    override fun invoke(pair: ValuePair<*, *>): R =
            f(pair.first, pair.second)
}
