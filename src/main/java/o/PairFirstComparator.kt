/*
 * Orders Pair values by their String first element, such as map entries.
 */
package o

import java.util.Comparator

class PairFirstComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Pair<String, *>).first, (o2 as Pair<String, *>).first)
    }
}
