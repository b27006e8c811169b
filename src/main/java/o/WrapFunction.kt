/*
 * Wraps any value, including null, in a new Box.
 */
package o

object WrapFunction : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = Box(p1)
}
