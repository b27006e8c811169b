/*
 * Wraps one value as an Arrow Kind with map, flatMap and ap; flatMap and ap cast the Kind they
 * receive back to Id.
 */
package o

import arrow.Kind
import arrow.typeclasses.Show

class Id<A>(val value: A) : Kind<Any, A> {

    fun <B> map(f: (A) -> B): Id<B> = Id(f(value))

    fun <B> flatMap(f: (A) -> Kind<Any, B>): Id<B> = f(this.value) as Id<B>

    fun <B> ap(ff: Kind<Any, (A) -> B>): Id<B> = (ff as Id<(A) -> B>).flatMap { f -> this.map(f) }

    fun show(SA: Show<in A>): String = "Id(${SA.run { value.show() }})"

    override fun toString(): String = show(Show.any())

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is Id<*> -> this.value == other.value
        else -> false
    }

    /**
     * A null value hashes to 0, which matches equals treating two Ids that hold null as equal.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0

    companion object {
        fun <A> of(value: A): Id<A> = Id(value)
    }
}
