package o

import arrow.Kind
import arrow.typeclasses.Bifoldable

class RatingComposeFirst(
        private val rating: Bifoldable<Any?>,
        private val changed: Combining<Any?>,
        private val separate: Kind<Any?, Any?>)
    : (Kind<Kind<Any?, Any?>, Any?>) -> Kind<Any?, Any?> {

    /**
     * Only the first side is wrapped; the second becomes the empty value.
     */
    override fun invoke(gab: Kind<Kind<Any?, Any?>, Any?>): Kind<Any?, Any?> = with(rating) {
        gab.bifoldMap(changed.algebra<Any?>(), { a -> changed.just(a) }, { changed.empty<Any?>() })
    }
}
