/*
 * Wraps a saved-card payment as a no-argument function that only this module can construct; invoke
 * runs SdkInit.refresh, then CardService.launchSavedCard with the stored card.
 */
package payments

import android.app.Activity
import com.alralin.commons.cards.SavedCardModel
import o.CardFacade as CardService

class SavedCardAction internal constructor(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64: String,
    private val checkSum: String,
    private val savedCard: SavedCardModel,
) : () -> Unit {

    override fun invoke() {
        SdkInit.refresh()
        CardService.launchSavedCard(activity, requestCode, base64, checkSum, savedCard)
    }
}
