package o

class RatingComposeSecond(
        private val rating: BiFolder,
        private val changed: Combining<Any?>,
        private val separate: KindValue)
    : (KindValue) -> KindValue {

    /**
     * Mirrors the first version: the first side becomes initial, and the second is wrapped.
     */
    override fun invoke(gab: KindValue): KindValue = rating.create(gab, { changed.initial() }, { b -> changed.wrap(b) })
}
