/*
 * Function object pairing its fixed key with each ValueHolder it receives.
 */
package o

internal class KeyedMapper(private val key: Any?) : (ValueHolder) -> KeyValuePair {
    override fun invoke(it: ValueHolder): KeyValuePair = key pairWith it
}
