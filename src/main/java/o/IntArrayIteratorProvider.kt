package o

/**
 * Supplies an iterator over the wrapped values stored in [array].
 */
class IntArrayIteratorProvider(private val array: IntArray) : () -> Iterator<UInt> {
  /**
   * Keeps the array by reference and delegates iteration on every invocation.
   */
  override fun invoke(): Iterator<UInt> = array.asUIntArray().iterator()
}
