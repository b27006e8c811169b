package o

/** The unblock sheet's content: whom it unblocks, and where its confirm, cancel and unblock-and-follow go. */
class UnBlockUserBottomSheetUiModel(val userId: Int, val guid: String, val teamName: String, val listener: Listener) {

    interface Listener {
        fun onCancel()
        fun onConfirm(formComponent: Int)
        fun onUnblockAndFollow(userGuid: String)
    }
}
