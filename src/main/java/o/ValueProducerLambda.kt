/*
 * Holds one value and, when invoked, passes it to the given function and returns that function's
 * result.
 */
package o

class ValueProducerLambda internal constructor(private val l: Any?) : ((Any?) -> Any?) -> Any? {
    override fun invoke(ff: (Any?) -> Any?): Any? {
        return ff.invoke(l)
    }
}
