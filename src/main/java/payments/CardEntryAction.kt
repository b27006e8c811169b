package payments

import android.app.Activity

/**
 * Card entry as a function object. Each invoke refreshes first, then opens entry.
 */
class CardEntryAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        SdkInit.refresh()
        CardService.startCardEntry(activity, requestCode, base64, checkSum)
    }
}
