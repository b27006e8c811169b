package o

class RatingComposeFirst(
        private val rating: BiFolder,
        private val changed: Combining<Any?>,
        private val separate: KindValue)
    : (KindValue) -> KindValue {

    /**
     * Only the first side is wrapped; the second becomes the initial value.
     */
    override fun invoke(gab: KindValue): KindValue = rating.create(gab, { a -> changed.wrap(a) }, { changed.initial() })
}
