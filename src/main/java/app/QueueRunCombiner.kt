/*
 * Exposes tag as a two-argument function, passing both arguments through unchanged.
 */
package app

class QueueRunCombiner(private val tag: Combiner) : (Any?, Any?) -> Any? {

    override operator fun invoke(P1: Any?, P2: Any?): Any? {

        return tag(P1, P2)
    }
}
