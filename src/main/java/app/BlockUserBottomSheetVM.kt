package app

/** The block sheet's content: whom it blocks, and where its confirm and cancel go. */
class BlockUserBottomSheetVM(val userId: Int, val teamName: String, val listener: Listener) {

    interface Listener {
        fun onConfirmBlock(id: Int)
        fun onCancel()
    }
}
