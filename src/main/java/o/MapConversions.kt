/*
 * Converts maps, optional pairs and entry lists into MapK, and reads or adds single keys without
 * changing the input map.
 */
package o

import arrow.core.MapK
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.mapOf

fun <K, A> k(source: Map<K, A>): MapK<K, A> = MapK(source)

/**
 * Without an else branch, this when compiles only if these two types cover every
 * Option.
 */
fun <K, A> k(source: Option<Tuple2<K, A>>): MapK<K, A> = when (source) {
    is Some -> {
        k(mapOf(source.t))
    }
    is None -> {
        k(emptyMap<K, A>())
    }
}

/**
 * Duplicate keys keep the value of the last entry, as toMap does.
 */
fun <K, A> k(source: List<Map.Entry<K, A>>): MapK<K, A> =
        k(source.map({ entry ->
            entry.key to entry.value
        }).toMap())

/**
 * A key mapped to null gives None, the same as a missing key.
 */
fun <K, A> getOption(options: Map<K, A>, key: K): Option<A> =
        Option.fromNullable(options[key])

fun <K, A> withEntry(updated: MapK<K, A>, key: K, value: A): MapK<K, A> =
        k(updated + (key to value))
