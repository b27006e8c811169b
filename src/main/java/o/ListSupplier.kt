/*
 * Supplier that returns an empty List<Any?> on every call.
 */
package o

internal object ListSupplier : () -> List<Any?> {
    override fun invoke(): List<Any?> = emptyList()
}
