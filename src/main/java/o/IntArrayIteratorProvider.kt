package o

/**
 * Supplies an iterator over the wrapped values stored in [array].
 */
class IntArrayIteratorProvider(private val array: IntArray) : () -> Iterator<WrappedInt> {
  /**
   * Keeps the array by reference and delegates iteration on every invocation.
   */
  override fun invoke(): Iterator<WrappedInt> = WrappedIntArrays.iterator(array)
}
