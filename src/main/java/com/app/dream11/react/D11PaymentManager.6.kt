package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import kotlin.Pair
import common.ActivityResultHandler
import common.LinkWalletFlow
import common.linkSupportedWallet
import common.writableNativeMapOf

object D11PaymentManager {

    @JvmStatic
    private fun linkPayLater(data: ReadableMap, callback: Promise) {
        // Missing keys become empty strings, so callers always get a non-null value.
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val payLaterOption = data.getString("payLaterOption") ?: ""

        val currentActivity =
            Dream11ReactBridge.currentReactContext.get()?.currentActivity ?: return
        // The handler is set before openPayLaterLinking starts, so the result for request code 506
        // reaches it. Results with other request codes are ignored.
        ActivityResultHandler.setCallback { requestCode, resultCode, data ->
            if (requestCode == 506) {
                if (resultCode == Activity.RESULT_OK) {
                    val map = writableNativeMapOf(
                        Pair("walletChannel", payLaterOption)
                    )
                    map.putBoolean("isLinked", true)
                    map.putBoolean("success", true)
                    callback.resolve(wrapResult(map))
                } else {
                    // On failure, the intent's extras form the reply, and walletChannel is
                    // overwritten with the requested option.
                    val map = data.intentResultMap()
                    map.putString("walletChannel", payLaterOption)
                    callback.resolve(map)
                }
            }
        }

        paymentSdk.openPayLaterLinking(
            currentActivity,
            506,
            base64,
            checksum,
            try {
                PayLaterEnum.valueOf(payLaterOption)
            } catch (e: IllegalArgumentException) {
                null
            } ?: PayLaterEnum.LAZY_PAY
        )
    }

    @JvmStatic
    private fun linkPayLaterLegacy(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val payLaterOption = data.getString("payLaterOption") ?: ""

        paymentSdk.linkPayLaterAccount(
            base64,
            checksum,
            object : ResponseListener<Boolean>() {
                override fun onEvent(response: Response<Boolean>) {
                    when (response) {
                        is Response.Error -> {
                            // If the throwable is not an ErrorResult, the cast yields null and
                            // errorResultMap receives null.
                            callback.resolve(
                                errorResultMap(response.throwable as? ErrorResult)
                            )
                        }
                        is Response.Complete -> {
                            callback.resolve(
                                wrapResult(writableNativeMapOf(Pair("success", response.data)))
                            )
                        }
                    }
                }
            },
            try {
                PayLaterEnum.valueOf(payLaterOption)
            } catch (e: IllegalArgumentException) {
                null
            } ?: PayLaterEnum.LAZY_PAY
        )
    }

    @JvmStatic
    fun checkPayLater(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val payLaterOption = data.getString("payLaterOption") ?: ""

        paymentSdk.fetchPayLaterAvailability(
            base64,
            checksum,
            object : ResponseListener<PayLaterAvailbilityDetails>() {
                override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
                    when (response) {
                        is Response.Error -> {
                            callback.resolve(
                                errorResultMap(response.throwable as? ErrorResult)
                            )
                        }
                        is Response.Complete -> {
                            callback.resolve(
                                wrapResult(
                                    writableNativeMapOf(
                                        Pair("walletChannel", try {
                                            PayLaterEnum.valueOf(payLaterOption)
                                        } catch (e: IllegalArgumentException) {
                                            null
                                        }),
                                        Pair("isLinked", response.data.isLinked),
                                        Pair("isEligible", response.data.isEligible),
                                        Pair("balance", null)
                                    )
                                )
                            )
                        }
                    }
                }
            },
            try {
                PayLaterEnum.valueOf(payLaterOption)
            } catch (e: IllegalArgumentException) {
                null
            }
        )
    }

    @JvmStatic
    fun linkWallet(
        walletChannel: String,
        base64: String,
        checkSum: String,
        callback: Promise
    ) {
        // This handler is registered before the activity lookup, so it is replaced even when no
        // activity is found and nothing is launched.
        ActivityResultHandler.setCallback { requestCode, resultCode, data ->
            if (requestCode == 506) {
                if (resultCode == Activity.RESULT_OK) {
                    val map = writableNativeMapOf(
                        Pair("isLinkingFlow", true),
                        Pair("walletChannel", walletChannel)
                    )
                    val result = data?.takeIf {
                        it.hasExtra("result")
                    }?.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                    // isLinked is false when the extra is absent, data is null, or WalletDetails
                    // carries no isLinked value.
                    map.putBoolean(
                        "isLinked",
                        result?.data?.let {
                            val gsonResult = Gson().toJson(it, Any::class.java)
                            if (gsonResult != null) {
                                val mapToJson =
                                    Gson().fromJson(gsonResult, WalletDetails::class.java)
                                mapToJson?.isLinked
                            } else
                                false
                        } ?: false
                    )
                    callback.resolve(wrapResult(map))
                } else
                    callback.resolve(data.intentResultMap(LinkWalletFlow))
            }
        }
        val currentActivity =
            Dream11ReactBridge.currentReactContext.get()?.currentActivity ?: return
        paymentSdk.openWalletLinking(
            currentActivity,
            506,
            base64,
            checkSum,
            Wallet.valueOf(walletChannel)
        )
    }

    @JvmStatic
    fun unlinkWallet(
        walletChannel: String,
        base64: String,
        checkSum: String,
        callback: Promise
    ) {
        paymentSdk.linkWalletAccount(
            base64,
            checkSum,
            Wallet.valueOf(walletChannel),
            object : ResponseListener<Boolean>() {
                override fun onEvent(response: Response<Boolean>) {
                    when (response) {
                        is Response.Error -> {
                            callback.resolve(
                                errorResultMap(response.throwable as? ErrorResult)
                            )
                        }
                        is Response.Complete -> {
                            callback.resolve(wrapResult(walletChannelMap(walletChannel)))
                        }
                    }
                }
            }
        )
    }

    @JvmStatic
    fun linkWalletWithActivity(
        currentActivity: Activity?,
        isLinkWalletWithActivityFlowOn: Boolean,
        walletChannel: String,
        base64: String,
        checkSum: String,
        callback: Promise
    ) {
        when {
            // When this flow is on, this method never resolves callback. A null activity means
            // nothing is launched.
            isLinkWalletWithActivityFlowOn -> {
                if (currentActivity != null)
                    paymentSdk.openWalletLinking(
                        currentActivity,
                        506,
                        base64,
                        checkSum,
                        Wallet.valueOf(walletChannel)
                    )
            }
            else -> {
                if (isSupportedWallet(walletChannel))
                    paymentSdk.linkSupportedWallet(base64, checkSum, object : ResponseListener<Boolean>() {
                        override fun onEvent(response: Response<Boolean>) {
                            when (response) {
                                is Response.Loading -> {
                                }
                                is Response.Error -> {
                                    callback.resolve(errorMap(walletChannel, response))
                                }
                                is Response.Complete -> {
                                    callback.resolve(
                                        walletChannelMap(walletChannel)
                                    )
                                }
                            }
                        }
                    })
                else
                    paymentSdk.linkWalletAccount(
                        base64,
                        checkSum,
                        Wallet.valueOf(walletChannel),
                        object : ResponseListener<Boolean>() {
                            override fun onEvent(response: Response<Boolean>) {
                                when (response) {
                                    is Response.Loading -> {
                                    }
                                    is Response.Error -> {
                                        callback.resolve(errorMap(walletChannel, response))
                                    }
                                    is Response.Complete -> {
                                        callback.resolve(
                                            walletChannelMap(walletChannel)
                                        )
                                    }
                                }
                            }
                        })
            }
        }
    }

    @JvmStatic
    fun walletLinkResult(
        resultCode: Int,
        data: Intent?,
        walletChannel: String,
        callback: Promise
    ) {
        val map = writableNativeMapOf(
            Pair("isLinkingFlow", true),
            Pair("walletChannel", walletChannel)
        )
        if (resultCode == Activity.RESULT_OK) {
            // This is the same parsing as in linkWallet: the data is round-tripped through Gson
            // into WalletDetails.
            val result =
                data?.takeIf { it.hasExtra("result") }?.getStringExtra("result")
                    ?.let { Gson().fromJson(it, Result::class.java) }
            map.putBoolean(
                "isLinked",
                result?.data?.let {
                    val gsonResult = Gson().toJson(it, Any::class.java)
                    if (gsonResult != null) {
                        val mapToJson = Gson().fromJson(gsonResult, WalletDetails::class.java)
                        mapToJson?.isLinked
                    } else
                        false
                } ?: false
            )
            // This map is resolved without wrapResult, unlike the equivalent map in linkWallet.
            callback.resolve(map)
        } else {

            // Any result code other than RESULT_OK, including cancellation, is reported as not
            // linked with a fixed error message.
            map.putBoolean("isLinked", false)
            map.putString("error", "Wallet Linked Failed")
            callback.resolve(map)
        }
    }
}
