/*
 * Supplies a ConfigurationScope function that does nothing when invoked.
 */
package o

object ItemViewNoOp: (ConfigurationScope) -> Unit  {
    override fun invoke(p1: ConfigurationScope) {}
}
