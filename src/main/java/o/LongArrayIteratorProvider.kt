package o

/**
 * Supplies an iterator over the wrapped values stored in [array].
 */
class LongArrayIteratorProvider(private val array: LongArray) : () -> Iterator<ULong> {
  /**
   * Keeps the array by reference and delegates iteration on every invocation.
   */
  override fun invoke(): Iterator<ULong> = array.asULongArray().iterator()
}
