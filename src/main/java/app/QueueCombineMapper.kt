/*
 * Function object that maps the second argument first, so invoke(a, b) equals tag(a, mapper(b)).
 */
package app

import o.Container

class QueueCombineMapper(
    private val tag: Combiner,
    val queue: Reducible<*>,
    private val reduceMapEvent: Container<*>,
    private val mapper: (Any?) -> Any?
) : (
    Any?, Any?
) -> Any? {
    override operator fun invoke(P1: Any?, P2: Any?) =
        tag(P1,
            mapper(P2))
}
