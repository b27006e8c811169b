/*
 * Captures a card request as a no-argument function; invoke runs SdkInit.refresh, then
 * CardService.startCard with the stored activity, request code and strings.
 */
package payments

import android.app.Activity
import o.CardFacade as CardService

class CardEntryAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        SdkInit.refresh()
        CardService.startCard(activity, requestCode, base64, checkSum)
    }
}
