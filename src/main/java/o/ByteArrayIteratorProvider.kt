package o

/**
 * Supplies an iterator over the wrapped values stored in [array].
 */
class ByteArrayIteratorProvider(private val array: ByteArray) : () -> Iterator<UByte> {
  /**
   * Keeps the array by reference and delegates iteration on every invocation.
   */
  override fun invoke(): Iterator<UByte> = array.asUByteArray().iterator()
}
