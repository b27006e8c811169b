package o

class AccumulateComposition(
        private val callback: Folder,
        private val changed: Combining<Any?>,
        private val unite: KindValue)
    : (KindValue) -> KindValue {

    /**
     * Each element is wrapped and combined onto initial; empty input gives initial.
     */
    override fun invoke(ga: KindValue): KindValue =
            callback.fold(ga, changed.initial()) { acc: KindValue, a: Any? -> changed.combine(acc, changed.wrap(a)) }
}
