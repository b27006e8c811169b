/*
 * Splits one key's Ior into a pair of maps, returning new maps and leaving the inputs untouched;
 * its shape fits a fold step over map entries.
 */
package o

import arrow.core.Ior
import arrow.core.Tuple2

/**
 * Sorts one map entry holding an [Ior] into the left map, the right map, or both.
 */
object MapCombine :
    (Tuple2<Map<Comparable<*>, Any?>, Map<Comparable<*>, Any?>>, Map.Entry<Comparable<*>, Ior<Any?, Any?>>) -> Tuple2<Map<Comparable<*>, Any?>, Map<Comparable<*>, Any?>> {
    override fun invoke(
        current: Tuple2<Map<Comparable<*>, Any?>, Map<Comparable<*>, Any?>>,
        next: Map.Entry<Comparable<*>, Ior<Any?, Any?>>
    ): Tuple2<Map<Comparable<*>, Any?>, Map<Comparable<*>, Any?>> {
        val (leftMap, rightMap) = current
        val (k, value) = next
        // Example: key 1 with Both(a, b) adds 1 to a on the left and 1 to b on the right; a key
        // already present is overwritten.
        return when (value) {
            is Ior.Left -> Tuple2(leftMap.plus(k to value.value), rightMap)
            is Ior.Right -> Tuple2(leftMap, rightMap.plus(k to value.value))
            is Ior.Both -> Tuple2(leftMap.plus(k to value.leftValue), rightMap.plus(k to value.rightValue))
        }
    }
}
