package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.Result
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import o.AmountProperty
import o.AnalyticsExecutor
import o.AppFeature
import o.AlraLinClient
import o.FlowProperty
import o.PaymentGateway
import o.PlatformProperty
import o.ReactEventPayload
import o.ReactEvents
import o.ReactMapUtils
import o.WalletAnalytics
import o.WalletLinkedEvent
import o.WalletNameProperty
import unnamed.Instrument
import unnamed.InstrumentAction

/**
 * Both the gateway and the client are built once, when this object is first accessed, and shared
 * by every call.
 */
object D11PaymentManager {
    private val paymentGateway: PaymentGateway = createPaymentGateway()
    private val alraLinClient: AlraLinClient = createAlraLinClient()

    /**
     * Reports a failed wallet-link lookup to React with the throwable's message, outside the
     * linking flow.
     */
    private fun linkingErrorMap(walletChannel: String?, error: Response.Error): WritableNativeMap =
        ReactMapUtils.writableNativeMapOf(
            "isLinkingFlow" to false,
            "error" to error.throwable.message,
            "walletChannel" to walletChannel
        )

    /**
     * Reports an unlinked wallet to React, outside the linking flow.
     */
    private fun walletNotLinkedMap(walletChannel: String?): WritableNativeMap =
        ReactMapUtils.writableNativeMapOf(
            "isLinkingFlow" to false,
            "isLinked" to false,
            "walletChannel" to walletChannel
        )

    fun startWalletLinking(
        activity: Activity,
        base64: String,
        checkSum: String,
        firstName: String,
        lastName: String,
        dob: String,
        pan: String,
        isKycVerified: Boolean,
        amount: Double?
    ) {
        // 9898 is the request code checked again in onWalletLinkingResult
        alraLinClient.launchWalletLinking(
            activity, 9898, base64, checkSum,
            DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), isKycVerified, amount)
        )
    }

    /**
     * Reports every outcome of a linking launch on the single "withdraw_to_wallet" event, with
     * isSuccess telling success from failure.
     */
    fun onWalletLinkingResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        walletName: String,
        appFeature: AppFeature
    ) {
        // Only results for request code 9898, the one startWalletLinking launches with, are
        // handled; any other request code is ignored without tracking or emitting.
        if (requestCode == 9898) {
            var response: String? = null
            if (resultCode == Activity.RESULT_OK) {
                // Success is still tracked and emitted when no PaymentResult can be read. The
                // amount then stays 0.0, reported as "0.0", and "response" is sent as null.
                var amount = 0.0
                if (intent != null && intent.hasExtra("result")) {
                    val result = intent.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                    val paymentResult = result?.data as? PaymentResult
                    if (paymentResult != null) {
                        // A PaymentResult without an amount is reported as 0.0 rather than
                        // failing.
                        amount = paymentResult.amount?.toDouble() ?: 0.0
                        response = Gson().toJson(paymentResult, PaymentResult::class.java)
                    }
                }
                trackWalletLinkedSuccessfullyEvent(appFeature, walletName, amount.toString())
                val reactContext = DreamApplication.getInstance().getCurrentReactContext()
                val map = WritableNativeMap()
                map.putBoolean("isSuccess", true)
                map.putString("response", response)
                ReactEvents.emit(reactContext, "withdraw_to_wallet", ReactEventPayload.Body.MapBody(map), false)
            } else {
                if (intent != null && intent.hasExtra("result")) {
                    val result = intent.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                    if (result != null) {
                        // A parsed result with no error returns here, so neither an analytics
                        // event nor a React event is sent. The same holds when the "result" extra
                        // is missing its string or parses to null, via the return below.
                        val error = result.error ?: return
                        trackWalletLinkedErrorEvent(appFeature, walletName, error.description)
                        val reactContext = DreamApplication.getInstance().getCurrentReactContext()
                        val map = WritableNativeMap()
                        map.putBoolean("isSuccess", false)
                        map.putString("message", error.description)
                        map.putString("errorCode", error.code)
                        ReactEvents.emit(reactContext, "withdraw_to_wallet", ReactEventPayload.Body.MapBody(map), false)
                    }
                    return
                }
                // Failure with no "result" extra is tracked with an empty message and emitted with
                // only isSuccess false, without "message" or "errorCode".
                trackWalletLinkedErrorEvent(appFeature, walletName, "")
                val reactContext = DreamApplication.getInstance().getCurrentReactContext()
                val map = WritableNativeMap()
                map.putBoolean("isSuccess", false)
                ReactEvents.emit(reactContext, "withdraw_to_wallet", ReactEventPayload.Body.MapBody(map), false)
            }
        }
    }

    private fun trackWalletLinkedSuccessfullyEvent(appFeature: AppFeature, walletName: String, amount: String) {
        AnalyticsExecutor.execute {
            appFeature.trackEvent(
                WalletLinkedEvent(
                    PlatformProperty("NATIVE"),
                    FlowProperty("withdraw"),
                    AmountProperty(amount),
                    WalletNameProperty(walletName)
                )
            )
        }
    }

    private fun trackWalletLinkedErrorEvent(appFeature: AppFeature, walletName: String, errorMessage: String?) {
        AnalyticsExecutor.execute {
            WalletAnalytics.trackWalletLinkError(appFeature, errorMessage, walletName, "withdraw")
        }
    }

    fun handleAction(instrument: String, action: String, data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64")
        val checksum = data.getString("checksum")
        // Every instrument and action needs both base64 and checksum. If either is absent, nothing
        // is dispatched and the promise is rejected with the authentication error below.
        if (base64 != null && checksum != null) {
            // Unknown instrument or action names resolve to null and end up rejected
            val instrumentType = try {
                Instrument.valueOf(instrument)
            } catch (e: IllegalArgumentException) {
                null
            }
            val actionType = try {
                InstrumentAction.valueOf(action)
            } catch (e: IllegalArgumentException) {
                null
            }
            when (instrumentType) {
                Instrument.CARD -> when (actionType) {
                    InstrumentAction.FETCH -> getSavedCards(base64, checksum, callback)
                    InstrumentAction.DELETE ->
                        deleteSavedCard(base64, checksum, data.getString("cardToken") ?: "", callback)
                    InstrumentAction.PAY -> payWithCard(data, callback)
                    InstrumentAction.VERIFY -> verifyCard(data, callback)
                    InstrumentAction.SAVE -> saveCard(data, callback)
                    else -> callback.reject(unsupportedActionError(instrument, action))
                }
                Instrument.UPI -> when (actionType) {
                    InstrumentAction.FETCH -> getUpiApps(data, callback)
                    InstrumentAction.PAY -> payWithUpi(data, callback)
                    InstrumentAction.LINK -> linkUpi(data, callback)
                    InstrumentAction.DELINK -> delinkUpi(data, callback)
                    else -> callback.reject(unsupportedActionError(instrument, action))
                }
                Instrument.WALLET -> {
                    val walletBase64 = data.getString("base64") ?: ""
                    val walletChecksum = data.getString("checksum") ?: ""
                    // A missing wallet name becomes an empty string and is still passed to link
                    // and delink.
                    val wallet = data.getString("wallet") ?: ""
                    when (actionType) {
                        InstrumentAction.FETCH -> getWallets(data, callback)
                        InstrumentAction.PAY -> payWithWallet(data, callback)
                        InstrumentAction.LINK -> linkWallet(wallet, walletBase64, walletChecksum, callback)
                        InstrumentAction.DELINK -> delinkWallet(wallet, walletBase64, walletChecksum, callback)
                        else -> callback.reject(unsupportedActionError(instrument, action))
                    }
                }
                Instrument.NETBANKING -> when (actionType) {
                    InstrumentAction.FETCH -> getBanks(data, callback)
                    InstrumentAction.PAY -> payWithNetbanking(data, callback)
                    InstrumentAction.INITIATE -> initiateNetbanking(data, callback)
                    InstrumentAction.STATUS -> getNetbankingStatus(data, callback)
                    else -> callback.reject(unsupportedActionError(instrument, action))
                }
                // Pay later supports only PAY; every other action is rejected as unsupported.
                Instrument.PAY_LATER -> when (actionType) {
                    InstrumentAction.PAY -> payLater(data, callback)
                    else -> callback.reject(unsupportedActionError(instrument, action))
                }
                else -> callback.reject(unsupportedActionError(instrument, action))
            }
            // Returning here keeps the authentication rejection for the missing-params case only,
            // so the promise is settled exactly once.
            return
        }
        callback.reject(ErrorModel("Authentication params insufficient"))
    }
}
