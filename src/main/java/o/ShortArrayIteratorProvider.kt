package o

/**
 * Supplies an iterator over the wrapped values stored in [array].
 */
class ShortArrayIteratorProvider(private val array: ShortArray) : () -> Iterator<UShort> {
  /**
   * Keeps the array by reference and delegates iteration on every invocation.
   */
  override fun invoke(): Iterator<UShort> = array.asUShortArray().iterator()
}
