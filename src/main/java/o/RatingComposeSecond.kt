package o

import arrow.Kind
import arrow.typeclasses.Bifoldable

class RatingComposeSecond(
        private val rating: Bifoldable<Any?>,
        private val changed: Combining<Any?>,
        private val separate: Kind<Any?, Any?>)
    : (Kind<Kind<Any?, Any?>, Any?>) -> Kind<Any?, Any?> {

    /**
     * Mirrors the first version: the first side becomes empty, and the second is wrapped.
     */
    override fun invoke(gab: Kind<Kind<Any?, Any?>, Any?>): Kind<Any?, Any?> = with(rating) {
        gab.bifoldMap(changed.algebra<Any?>(), { changed.empty<Any?>() }, { b -> changed.just(b) })
    }
}
