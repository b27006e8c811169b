/*
 * Hashes containers of values and supplies an element hasher; HashFunction combines an index with
 * that hasher's value.
 */
package o

import kotlin.jvm.internal.Lambda

interface ValueSource<A> : Hasher<Container<out A>>, ContainerEquality<A> {

    fun source(): Hasher<A>


    class HashFunction constructor(private val options: ValueSource<*>) : Lambda<Int>(2),
        BinaryFunction<Int, Any?, Int> {
        override fun invoke(index: Int, acc: Any?): Int {
            return 31 * index + this.options.source().hashValue()
        }
    }

    class Holder
}
