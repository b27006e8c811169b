package com.app.dream11.react

import android.app.Activity
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.model.ErrorModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

import common.ActivityResultHandler
import common.PaymentSdk
import common.WalletHelper
import common.readableArrayToList
import common.writableNativeArrayOf
import common.writableNativeMapOf

object D11PaymentManager {

    private lateinit var paymentSdk: PaymentSdk
    private lateinit var walletHelper: WalletHelper

    /**
     * Gets the details of the given wallet channels.
     */
    @JvmStatic
    fun getWalletsDetails(walletChannels: ReadableArray, callback: Promise) {
        val wallets = ObservableArrayList<Any>()
        wallets.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Any>>() {
            override fun onItemRangeInserted(list: ObservableArrayList<Any>?, i: Int, i1: Int) = resolveWhenComplete()
            override fun onItemRangeRemoved(list: ObservableArrayList<Any>?, i: Int, i1: Int) = Unit
            override fun onItemRangeMoved(list: ObservableArrayList<Any>?, i: Int, i1: Int, i2: Int) = Unit
            override fun onItemRangeChanged(list: ObservableArrayList<Any>?, i: Int, i1: Int) = Unit
            override fun onChanged(list: ObservableArrayList<Any>?) = Unit

            private fun resolveWhenComplete() {
                if (wallets.size == walletChannels.size()) {
                    val walletArray = writableNativeArrayOf()
                    wallets.forEach { wallet ->
                        walletArray.pushMap(
                            when (wallet) {
                                is WalletDetails -> writableNativeMapOf(
                                    "walletChannel" to wallet.wallet.toString(),
                                    "isLinked" to wallet.isLinked,
                                    "balance" to wallet.balance.toString(),
                                    "accountExist" to wallet.accountExists,
                                    "creditLimit" to wallet.creditLimit,
                                    "debitLimit" to wallet.debitLimit
                                )
                                is PayLaterAvailbilityDetails -> writableNativeMapOf(
                                    "walletChannel" to DepositChannel.LAZYPAY.rawValue,
                                    "isLinked" to wallet.isLinked,
                                    "balance" to null
                                )
                                else -> null
                            }
                        )
                    }
                    callback.resolve(writableNativeMapOf("response" to walletArray))
                }
            }
        })
        (readableArrayToList(walletChannels) as Iterable<*>).forEach { wallet ->
            val walletHashMap = wallet as HashMap<String, String>
            val base64 = walletHashMap["base64"] ?: ""
            val checkSum = walletHashMap["checkSum"] ?: ""
            val walletChannelName = walletHashMap["walletChannel"] ?: ""

            when {
                isLazyPay(walletChannelName) -> {
                    paymentSdk.checkPayLaterAvailability(base64, checkSum, object : ResponseListener {
                        override fun onEvent(response: Response) {
                            when (response) {
                                is Response.Complete ->
                                    wallets.add(response.data)
                                is Response.Loading ->
                                    { // can't do anything here
                                    }
                                is Response.Error -> {
                                    wallets.add(
                                        WalletDetails(
                                            Wallet.valueOf(
                                                walletChannelName
                                            ),
                                            false,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                    }, PayLaterEnum.LAZY_PAY)
                }
                else -> {
                    paymentSdk.getWalletDetails(
                        base64,
                        checkSum,
                        Wallet.valueOf(walletChannelName),
                        object : ResponseListener {
                            override fun onEvent(response: Response) {
                                when (response) {
                                    is Response.Complete ->
                                        wallets.add(response.data)
                                    is Response.Loading ->
                                        { // can't do anything here
                                        }
                                    is Response.Error -> {
                                        wallets.add(
                                            WalletDetails(
                                                Wallet.valueOf(
                                                    walletChannelName
                                                ),
                                                false,
                                                null
                                            )
                                        )
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    @JvmStatic
    private fun isLazyPay(walletChannel: String): Boolean {
        return DepositChannel.LAZYPAY.rawValue == walletChannel
    }

    /**
     * Gets the details of the given wallet.
     */
    @JvmStatic
    fun payWithWallet(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val wallet = data.getString("wallet") ?: ""

        val walletType = try {
            java.lang.Enum.valueOf(Wallet::class.java, wallet)
        } catch (noSuchElementException: IllegalArgumentException) {
            null
        }
        if (walletType == null) {
            callback.reject(ErrorModel("${data.getString("wallet")} Wallet channel Not supported"))
            return
        }

        paymentSdk.getWalletDetails(base64, checksum, walletType, object : ResponseListener {
            override fun onEvent(response: Response) {
                when (response) {
                    is Response.Complete ->
                        response.run {
                            callback.resolve(
                                responseMap(
                                    writableNativeMapOf(
                                        "walletChannel" to (this.data as WalletDetails).wallet.toString(),
                                        "isLinked" to (this.data as WalletDetails).isLinked,
                                        "balance" to (this.data as WalletDetails).balance.toString(),
                                        "accountExist" to (this.data as WalletDetails).accountExists,
                                        "creditLimit" to (this.data as WalletDetails).creditLimit,
                                        "debitLimit" to (this.data as WalletDetails).debitLimit,
                                        "transactionPossible" to (this.data as WalletDetails).transactionPossible
                                    )
                                )
                            )
                        }
                    is Response.Loading ->
                        {
                        }
                    is Response.Error ->
                        callback.resolve(
                            errorResultMap(
                                response.throwable as? ErrorResult
                            )
                        )
                }
            }
        })
    }

    /**
     * Pay via Wallet Autodebit
     */
    @JvmStatic
    private fun payViaWalletAutoDebit(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val walletName = data.getString("wallet") ?: ""
        val walletType = try {
            java.lang.Enum.valueOf(Wallet::class.java, walletName)
        } catch (noSuchElementException: IllegalArgumentException) {
            null
        }
        val amount = data.getDouble(decodeName(charArrayOf(), 4252 - TextUtils.lastIndexOf("", '0')).intern())

        val view = Dream11ReactBridge.instance.get()
        val activity = view?.currentActivity
        if (activity == null) {
            callback.resolve(errorMap(null))
            return
        }

        if (walletType == null) return

        // 900 is the request code of the auto-debit flow
        ActivityResultHandler.setResultListener { requestCode, resultCode, data ->
            if (requestCode == 900) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.resolve(
                        responseMap(
                            writableNativeMapOf(
                                "success" to true
                            )
                        )
                    )
                } else {
                    callback.resolve(intentResultMap(data))
                }
            }
        }
        paymentSdk.payViaAutoDebit(
            activity,
            900,
            base64,
            checksum,
            walletType,
            amount,
            "",
            object : ResponseListener {
                override fun onEvent(response: Response) {
                    when (response) {
                        is Response.Complete ->
                            callback.resolve(
                                responseMap(
                                    writableNativeMapOf(
                                        "success" to true
                                    )
                                )
                            )
                        is Response.Error ->
                            callback.resolve(
                                errorResultMap(
                                    response.throwable as? ErrorResult
                                )
                            )
                    }
                }
            })
    }

    /**
     * Starts the wallet flow; the result is delivered to the promise registered for request code 900.
     */
    @JvmStatic
    private fun launchWalletFlow(data: ReadableMap, callback: Promise, wallet: Wallet?) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val walletName = data.getString("wallet") ?: ""
        val walletType = try {
            java.lang.Enum.valueOf(Wallet::class.java, walletName)
        } catch (noSuchElementException: IllegalArgumentException) {
            null
        }
        val currentActivity = Dream11ReactBridge.instance.get()?.currentActivity
        if (currentActivity == null) {
            callback.resolve(errorMap(null))
            return
        }
        wallet?.let {
            registerResultCallback(900, callback)
            paymentSdk.launchWallet(
                currentActivity,
                900,
                base64,
                checksum,
                walletType ?: it,
                ""
            )
        }
    }

}
