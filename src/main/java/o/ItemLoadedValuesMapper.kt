/*
 * Exposes ValueMapping's default mapping as a reusable function object.
 */
package o

object ItemLoadedValuesMapper : (Any?) -> MappedValue {

    override fun invoke(it: Any?): MappedValue {
        return ValueMapping.map(it)
    }
}
