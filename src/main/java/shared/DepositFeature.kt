package shared

import org.greenrobot.eventbus.EventBus

/**
 * The deposit and withdrawal actions JS asks the native side for. Each goes on the app's event bus
 * as a DepositAction the payment screens handle.
 */
object DepositFeature {
  data class DepositAction(val type: String, val data: Map<String, Any?> = emptyMap())

  private fun post(type: String, data: Map<String, Any?> = emptyMap()) = EventBus.getDefault().post(DepositAction(type, data))

  fun fetchClientSideServerData() = post("fetchClientSideServerData")

  fun postPaymentAction(additionalDetails: HashMap<String, String>, actionType: String, txnToken: String) =
    post(actionType, mapOf("additionalDetails" to additionalDetails, "txnToken" to txnToken))

  fun onPaymentReturned(data: Map<String, Any>) = post("initWallet", data)

  fun checkWithdrawalBalance(category: String, useAadhaar: Boolean) =
    post("checkWithdrawalCategory", mapOf("category" to category, "useAadhaar" to useAadhaar))

  fun onNewPaymentHandshake() = post("directMethod")

  fun onUpiAppInstalled() = post("upiAppInstalled")

  fun startAdd(redeemAsCash: Boolean, expectedBonusCash: Double?) =
    post("startAdd", mapOf("redeemAsCash" to redeemAsCash, "expectedBonusCash" to expectedBonusCash))

  fun onAuthTokenNeeded() = post("getAuthToken")

  /** Whether the payments SDK is switched on for this user (a setting of the device's store). */
  fun isAlraLinEnabled(): Boolean = com.app.dream11.dream11.DreamApplication.getInstance().settings.getBoolean("is_alralin_enabled")
}
