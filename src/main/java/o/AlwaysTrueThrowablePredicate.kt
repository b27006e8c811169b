/*
 * Supplies a predicate that accepts every Throwable by always returning true.
 */
package o

object AlwaysTrueThrowablePredicate: (Throwable) -> Boolean {
  override fun invoke(cause: Throwable): Boolean = true
}
