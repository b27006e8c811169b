/*
 * Holds a card checkout request for later use; each invoke runs SdkInit.refresh and then
 * CardService.launchCard with the captured activity and values.
 */
package payments

import android.app.Activity
import o.CardFacade as CardService

class CardCheckoutAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
) : () -> Unit {

    override fun invoke() {
        SdkInit.refresh()
        CardService.launchCard(activity, requestCode, base64, checkSum)
    }
}
