package o

class DefaultBlocks {

    // A block that does nothing with its receiver.
    object Checker : Function1<SafeToast, Unit> {
        override fun invoke(safeToast: SafeToast) {
        }
    }

}
