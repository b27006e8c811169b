package shared

/** What the payment SDK's bottom sheets are opened with. */
sealed class BottomSheetArgs {
    data class LoadingArgs(val title: String?, val message: String?) : BottomSheetArgs()
}
