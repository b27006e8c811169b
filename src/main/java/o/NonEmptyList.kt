package o

import arrow.Kind
import arrow.core.ListK
import arrow.typeclasses.Show

/**
 * Representation of a [List] that contains at least one element.
 *
 * @param A element type contained within
 */
class NonEmptyList<out A> private constructor (
        val head: A,
        val tail: List<A>,
        private val all: List<@UnsafeVariance A>) : Kind<Any, A> {

    init {
        // Reads the size of the backing list; the value is not kept
        all.size
    }

    /**
     * The head is put in front of a copy of the tail, so all always holds at least one element.
     */
    constructor(head: A, tail: List<A>) : this(head, tail.toList(), listOf(head) + tail.toList())
    /**
     * t[0] throws on an empty list, so fromList never builds an empty NonEmptyList.
     */
    private constructor(t: List<A>) : this(t[0], t.drop(1), t.toList())

    /**
     * Maps values of the list using the provided function
     */
    fun <B> map(f: (A) -> B): NonEmptyList<B> =
            NonEmptyList(f(head), tail.map(f))

    /**
     * Equal when all elements match in order; the head and tail split is not compared on its own.
     */
    override fun equals(other: Any?): Boolean =
            when (other) {
                is NonEmptyList<*> -> all == other.all
                else -> false
            }

    override fun hashCode(): Int = all.hashCode()

    /**
     * Shows the content according to the provided show instance.
     */
    fun show(SA: Show<A>): String =
            "NonEmptyList(${ListK(all).show(SA)})"


    override fun toString(): String =
            show(Show.any())

    companion object {

        /**
         * Creates a NonEmptyList data from a head value and other values.
         */
        fun <A> of(head: A, vararg t: A) : NonEmptyList<A> =
                NonEmptyList(head, t.asList())

        /**
         * Creates a NonEmptyList from a list.
         */
        fun <A> fromList(l: List<A>): NonEmptyList<A> =
                NonEmptyList(l)
    }
}
