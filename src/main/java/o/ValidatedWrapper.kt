package o

/**
 * Wraps each value, null included, through ValidatedBox.of.
 */
object ValidatedWrapper: (Any?) -> ValidatedBox {
    override fun invoke(p1: Any?) = ValidatedBox.of(p1)
}
