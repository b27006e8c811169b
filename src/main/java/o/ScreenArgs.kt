/*
 * Each subclass holds the arguments for one payment screen or sheet. Because the class is sealed,
 * a when over ScreenArgs can cover every case without an else branch, and data classes give each
 * one value-based equals, hashCode and copy. Eleven of the fifteen carry base64Request, and all of
 * those except CreateWalletSuccessArgs also carry checksum. DPayArgs, LoadingArgs, ActionArgs and
 * TokenisationArgs carry neither.
 */
package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ActionMode

/** What ScreenFactory opens the payment SDK's fragments and sheets with. */
sealed class ScreenArgs {
    /**
     * requestCode is non-null here, unlike in AddCardArgs, where it is Int?.
     */
    data class UpiCollectArgs(
        val base64Request: String,
        val checksum: String,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    ) : ScreenArgs()

    /**
     * upiEnabledApps is a mutable ArrayList held by reference, so changes made to it after
     * construction show through this value and its equality.
     */
    data class UpiIntentArgs(
        val base64Request: String,
        val checksum: String,
        val upiEnabledApps: ArrayList<UpiApp>,
        val upiCollectAvailability: UpiCollectAvailability,
        val requestCode: Int
    ) : ScreenArgs()

    data class DPayArgs(
        val title: String,
        val message: String,
        val requestCode: Int,
        val primaryTitle: String,
        val secondaryTitle: String
    ) : ScreenArgs()

    /**
     * Both texts are nullable, so the loading screen can open with neither set.
     */
    data class LoadingArgs(val title: String?, val message: String?) : ScreenArgs()

    data class WalletCredentialArgs(
        val wallet: Wallet,
        val base64Request: String,
        val checksum: String,
        val credentialEditable: Boolean
    ) : ScreenArgs()

    data class WalletVerifyArgs(
        val wallet: Wallet,
        val base64Request: String,
        val checksum: String,
        val mobileNumber: String,
        val validateToken: String
    ) : ScreenArgs()

    /** cardFlow 1 is a new card, 2 a card to save under requestCode. */
    data class AddCardArgs(
        val cardFlow: Int,
        val base64Request: String,
        val checksum: String,
        val requestCode: Int?
    ) : ScreenArgs()

    /**
     * offerTags is nullable, so null and an empty list are two distinct values here.
     */
    data class PayLaterCredentialArgs(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val offerTags: ArrayList<String>?
    ) : ScreenArgs()

    data class PayLaterVerifyArgs(
        val base64Request: String,
        val checksum: String,
        val payLaterName: String,
        val mobileNumber: String,
        val transactionRefNo: String,
        val dueDate: String
    ) : ScreenArgs()

    data class WalletOnboardingArgs(
        val base64Request: String,
        val checksum: String,
        val dreamXWalletInfo: DreamXWalletInfo
    ) : ScreenArgs()

    data class CreatingWalletArgs(
        val base64Request: String,
        val checksum: String,
        val walletDetails: WalletDetails,
        val isJit: Boolean
    ) : ScreenArgs()

    /**
     * The only request-bearing class without checksum; its result and wallet details may be null,
     * but dreamXWalletInfo is required.
     */
    data class CreateWalletSuccessArgs(
        val base64Request: String,
        val paymentResult: PaymentResult?,
        val walletDetails: WalletDetails?,
        val dreamXWalletInfo: DreamXWalletInfo
    ) : ScreenArgs()

    /** requestCode is handed back to the card screen that asked for the CVV. */
    data class CvvArgs(
        val base64Request: String,
        val checksum: String,
        val requestCode: Int,
        val cardToken: String,
        val shouldNotSaveCVV: Boolean,
        val isStoredOnFileConsentRequired: Boolean,
        val cvvLength: Int
    ) : ScreenArgs()

    /**
     * Only requestCode and mode are required; every text, link, image and list field may be null.
     */
    data class ActionArgs(
        val requestCode: Int,
        val mode: ActionMode,
        val imageUrl: String?,
        val headerText: String?,
        val longMessages: ArrayList<String>?,
        val descriptionPointers: ArrayList<String>?,
        val infoLink: String?,
        val infoLinkText: String?,
        val primaryText: String?,
        val secondaryText: String?
    ) : ScreenArgs()

    /**
     * Uses read-only List types rather than ArrayList, and carries no requestCode or request data.
     */
    data class TokenisationArgs(
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val knowMoreIcon: String?,
        val consentType: ConsentType,
        val isEnforcedTokenisation: Boolean,
        val consentFlowEnum: CardConsentFlowEnum
    ) : ScreenArgs()
}
