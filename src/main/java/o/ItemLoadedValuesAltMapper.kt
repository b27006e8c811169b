/*
 * Exposes ValueMapping's alternate mapping as a reusable function object.
 */
package o

object ItemLoadedValuesAltMapper : (Any?) -> MappedValue {

    override fun invoke(it: Any?): MappedValue {
        return ValueMapping.mapAlternate(it)
    }
}
