package o

/**
 * Supplies an iterator over the wrapped values stored in [array].
 */
class ByteArrayIteratorProvider(private val array: ByteArray) : () -> Iterator<WrappedByte> {
  /**
   * Keeps the array by reference and delegates iteration on every invocation.
   */
  override fun invoke(): Iterator<WrappedByte> = WrappedByteArrays.iterator(array)
}
