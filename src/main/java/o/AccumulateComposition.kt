/*
 * Folds each element of the input left to right, starting from unite, appending each element,
 * wrapped by just, through combineK.
 */
package o

import arrow.Kind
import arrow.typeclasses.Foldable

class AccumulateComposition(
        private val callback: Foldable<Any?>,
        private val changed: Combining<Any?>,
        private val unite: Kind<Any?, Any?>)
    : (Kind<Any?, Any?>) -> Kind<Any?, Any?> {

    override fun invoke(ga: Kind<Any?, Any?>): Kind<Any?, Any?> = with(callback) {
        // An empty input returns unite unchanged.
        ga.foldLeft(unite) { acc: Kind<Any?, Any?>, a: Any? -> with(changed) { acc.combineK(just(a)) } }
    }
}
