package shared

/** What the payment SDK's bottom sheets are opened with. */
sealed class BottomSheetArgs {
    data class LoadingArgs(val title: String?, val message: String?) : BottomSheetArgs()

    data class DPayArgs(
        val title: String,
        val message: String,
        val primaryTitle: String,
        val secondaryTitle: String,
        val requestCode: Int
    ) : BottomSheetArgs()
}
