package o

import shared.AppFeature
import shared.trackAnalyticsEvent

/** The app's wallet events. */
object WalletAnalytics {
    /** A wallet could not be linked in the given flow; the message is the error's, possibly empty. */
    @JvmStatic
    fun trackWalletLinkError(appFeature: AppFeature, errorMessage: String?, walletName: String, flow: String) {
        appFeature.trackAnalyticsEvent(
            "WalletLinkError",
            hashMapOf("errorMessage" to (errorMessage ?: ""), "walletName" to walletName, "flow" to flow)
        )
    }
}

/** Sends a typed wallet event to the app's trackers. */
fun AppFeature.trackEvent(event: WalletLinkedEvent) = trackAnalyticsEvent(event.name, event.properties())
