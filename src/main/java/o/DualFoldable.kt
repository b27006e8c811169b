/*
 * Declares bifold with a caller-chosen result type C, and an empty Folding class.
 */
package o

interface DualFoldable<F> {
    fun <A, B, C> bifold(): C

    class Folding
}
