package o

import com.alralin.commons.AuthModel
import com.alralin.commons.cards.BinInfo

/**
 * The card vault's events for the SDK's analytics: a save requested and saved, a card's BIN
 * looked up, a saved card deleted. Each carries the request's merchant parameters.
 */
object CardEventOperations {

    private fun params(authModel: AuthModel): MutableMap<String, Any?> =
            AlraLinAnalytics.Companion.buildMerchantParams(authModel.merchantKey, authModel.accountKey,
                    authModel.customer.id, authModel.orderNumber, authModel.amount)

    fun pushEventForSaveCardRequest(authModel: AuthModel) {
        AlraLinAnalytics.Companion.trackEvent("SaveCardRequested", params(authModel))
    }

    fun pushEventForSaveCardSuccess(authModel: AuthModel) {
        AlraLinAnalytics.Companion.trackEvent("SaveCardSuccess", params(authModel))
    }

    fun pushEventForEligibilityRequest(authModel: AuthModel, binInfo: BinInfo) {
        val params = params(authModel)
        params["bin"] = binInfo.bin
        params["issuer"] = binInfo.issuer
        AlraLinAnalytics.Companion.trackEvent("CardEligibilityRequested", params)
    }

    fun sendDeleteCardEvent(authModel: AuthModel, cardToken: String) {
        val params = params(authModel)
        params["cardToken"] = cardToken
        AlraLinAnalytics.Companion.trackEvent("DeleteCard", params)
    }
}
