/*
 * Bridges payment requests from the React Native layer to a payment SDK service and turns each
 * answer into maps for the JS side. Entry points read "base64", "checksum" and flow-specific keys,
 * then call the service with a ResponseListener. They settle the Promise with {data: ...} on
 * success or {error: {code, message}} on failure, and reject mainly for unknown wallets,
 * unsupported operations and missing auth params; handleAction routes instrument and action names
 * to them. Most flows that open a screen register an activity-result callback keyed by a request
 * code before the SDK launches it, and UPI app listing merges RxJava observables that each wrap
 * one SDK callback. Initialization order matters: the init block runs initialize() before
 * paymentService and every property declared after it are assigned.
 */
package com.app.dream11.react

import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.SavedCardModel
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import o.DefaultPaymentService
import common.BuildFlags
import o.PaymentManager as MockPaymentService
import o.PaymentConfig
import o.PaymentApi as PaymentService
import o.ReactMaps
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.model.ErrorModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.UnlinkResult
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import o.ActivityResultHolder as ActivityResultHandler
import o.PaymentApi as PaymentSdk
import o.PaymentApi as WalletHelper
import o.ReactMaps.readableArrayToList
import o.ReactMaps.writableNativeArrayOf
import o.ReactMaps.writableNativeMapOf
import android.content.Intent
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import o.ActivityResultHolder as ActivityResultRelay
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import io.reactivex.Observable as RxStream
import io.reactivex.ObservableEmitter as StreamEmitter
import o.PaymentApi as UpiPaymentClient
import common.WalletSdkConfig
import com.app.dream11.dream11.DreamApplication
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.ReactContext
import io.reactivex.Observable as EventStream
import shared.runOnMainThread
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import o.ActivityResultHolder as ActivityResultDispatcher
import o.PaymentAnalytics
import o.PaymentApi as PaymentClient
import app.runSafely
import o.trackEvent
import com.alralin.commons.Result
import com.google.gson.Gson
import kotlin.Pair
import common.LinkWalletFlow
import common.linkSupportedWallet
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import o.AmountProperty
import shared.runOnBackgroundThread
import shared.AppFeature
import o.PaymentApi as AlraLinClient
import o.FlowProperty
import o.PaymentApi as PaymentGateway
import o.PlatformProperty
import shared.ReactEventDispatcher as ReactEventPayload
import shared.ReactEventEmitter as ReactEvents
import o.ReactMaps as ReactMapUtils
import o.WalletAnalytics
import o.WalletLinkedEvent
import o.WalletNameProperty
import unnamed.Instrument
import unnamed.InstrumentAction
import com.facebook.react.bridge.ReactApplicationContext
import java.io.Serializable
import o.CharXorState
import lib.UpiResultCallback
import o.PaymentApi as UpiSdk

object D11PaymentManager {


    private var seed = 0L

    /**
     * Read only by createPaymentService, and there only on automator builds because of the &&
     * short-circuit. It sits above the init block, so it is already built when initialize()
     * reaches createPaymentService during object initialization.
     */
    private val paymentConfig: PaymentConfig = PaymentConfig()

    /**
     * Object initializers run top to bottom, so initialize() runs after paymentConfig above and
     * before paymentService below is assigned.
     */
    init {
        initialize()
    }

    /**
     * Assigned by a second createPaymentService call after the init block, and each call
     * constructs a new service, so this is a different instance from the one initialize() stores
     * in paymentSdk, walletHelper and upiSdk. zalreLio, upiService, spinHelper, paymentGateway and
     * alraLinClient are declared later and copy this instance.
     */
    @JvmStatic
    val paymentService: PaymentService = createPaymentService()

    // Automator builds use the mock service when the config enables it
    private fun createPaymentService(): PaymentService {
        val isAutomatorBuild: Boolean = BuildFlags.isAutomatorBuild
        if (isAutomatorBuild && paymentConfig.isMockPaymentEnabled()) {
            return MockPaymentService()
        }
        // The default service receives a newly built PaymentConfig; the paymentConfig field above
        // only decides whether the mock is used.
        return DefaultPaymentService(PaymentConfig())
    }

    /**
     * Resolves with a bare array of card maps and turns errors into an empty array.
     * fetchSavedCards sends the same request but wraps the array as {data: [...]} and reports
     * errors as an error map.
     */
    @JvmStatic
    fun loadSavedCards(base64: String, checkSum: String, callback: Promise) {
        // Only Complete and Error settle the promise; Loading events never touch it.
        paymentService.fetchSavedCards(base64, checkSum, object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                when (response) {
                    is Response.Complete -> callback.resolve(savedCardsToArray(response.data))
                    is Response.Loading -> {}
                    // An error resolves with an empty list
                    is Response.Error -> callback.resolve(ReactMaps.createArray())
                }
            }
        })
    }

    /**
     * Errors resolve through errorMapFromResult with the throwable cast to ErrorResult, so the JS
     * side gets the SDK's code and description.
     */
    @JvmStatic
    fun fetchSavedCards(base64: String, checkSum: String, callback: Promise) {
        paymentService.fetchSavedCards(base64, checkSum, object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                when (response) {
                    is Response.Complete -> callback.resolve(
                        ReactMaps.createMap("data" to savedCardsToArray(response.data))
                    )
                    is Response.Loading -> {}
                    is Response.Error -> callback.resolve(errorMapFromResult(response.throwable as ErrorResult))
                }
            }
        })
    }

    /**
     * Each SavedCardModel becomes a nested map. expiry holds year, month and an isExpired flag
     * that is always false here, and type holds the brand name plus a one-element artwork array
     * built from cardLogoUrl. isAvailable is sent as the string "true" or "false" rather than a
     * boolean, and an empty list gives an empty array.
     */
    private fun savedCardsToArray(list: List<SavedCardModel>): WritableNativeArray {
        val array: WritableNativeArray = ReactMaps.createArray()
        for (model in list) {
            array.pushMap(
                ReactMaps.createMap(
                    "issuer" to model.cardIssuer,
                    "cardNumber" to model.cardNumber,
                    "nameOnCard" to model.nameOnCard,
                    "token" to model.cardToken,
                    "expiry" to ReactMaps.createMap(
                        "year" to model.expiryYear,
                        "month" to model.expiryMonth,
                        "isExpired" to false
                    ),
                    "type" to ReactMaps.createMap(
                        "name" to model.cardBrand,
                        "artwork" to ReactMaps.createMapArray(
                            arrayOf(ReactMaps.createMap("src" to model.cardLogoUrl))
                        )
                    ),
                    "category" to model.cardCategory,
                    "isAvailable" to model.isAvailable.toString(),
                    "errorMessage" to model.errorMessage,
                    "promotionText" to model.promotionText
                )
            )
        }
        return array
    }

    @JvmStatic
    fun deleteSavedCard(base64: String, checkSum: String, cardToken: String, callback: Promise) {
        // On Complete the Boolean from the SDK is passed through, giving {data: {success: true}}
        // or {data: {success: false}}; errors go through throwableToMap into {error: {code,
        // message}}.
        paymentService.deleteCard(base64, checkSum, cardToken, object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) {
                when (response) {
                    is Response.Complete -> callback.resolve(successToMap(response.data))
                    is Response.Loading -> {}
                    is Response.Error -> callback.resolve(throwableToMap(response.throwable))
                }
            }
        })
    }

    private fun throwableToMap(error: Throwable): WritableNativeMap {
        return errorMapFromResult(error as ErrorResult)
    }

    private fun successToMap(success: Boolean): WritableNativeMap {
        return wrapInData(ReactMaps.createMap("success" to success))
    }




    /**
     * Assigned in initialize() while the object is being initialized, so it is set before code
     * outside the object can call these methods.
     */
    private lateinit var paymentSdk: PaymentSdk
    private lateinit var walletHelper: WalletHelper

    /**
     * Gets the details of the given wallet channels.
     */
    @JvmStatic
    fun getWalletsDetails(walletChannels: ReadableArray, callback: Promise) {
        // Collects one result per requested channel in an ObservableArrayList and resolves only
        // when the list size reaches walletChannels.size(). Every channel must therefore add
        // exactly one entry, on Complete or on Error, for the promise to settle. Results appear in
        // the order the SDK callbacks arrive, not in request order, and with three channels the
        // promise resolves inside the third add().
        val wallets = ObservableArrayList<Any>()
        // ObservableArrayList.add fires onItemRangeInserted for each insertion, so the size check
        // runs after every SDK answer. Removals, moves and changes are ignored because nothing
        // here removes or changes entries.
        wallets.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Any>>() {
            override fun onItemRangeInserted(list: ObservableArrayList<Any>?, i: Int, i1: Int) = resolveWhenComplete()
            override fun onItemRangeRemoved(list: ObservableArrayList<Any>?, i: Int, i1: Int) = Unit
            override fun onItemRangeMoved(list: ObservableArrayList<Any>?, i: Int, i1: Int, i2: Int) = Unit
            override fun onItemRangeChanged(list: ObservableArrayList<Any>?, i: Int, i1: Int) = Unit
            override fun onChanged(list: ObservableArrayList<Any>?) = Unit

            private fun resolveWhenComplete() {
                // With two requested channels, the first insertion leaves size 1, which is not 2,
                // so nothing happens; the second insertion builds the array and resolves. Entries
                // that are neither WalletDetails nor PayLaterAvailbilityDetails push a null map,
                // and pay-later entries always report the LAZYPAY raw value as channel with a null
                // balance.
                if (wallets.size == walletChannels.size()) {
                    val walletArray = writableNativeArrayOf()
                    wallets.forEach { wallet ->
                        walletArray.pushMap(
                            when (wallet) {
                                is WalletDetails -> writableNativeMapOf(
                                    "walletChannel" to wallet.wallet.toString(),
                                    "isLinked" to wallet.isLinked,
                                    "balance" to wallet.balance.toString(),
                                    "accountExist" to wallet.isSignupCompleted,
                                    "creditLimit" to wallet.creditLimitAvailable,
                                    "debitLimit" to wallet.debitLimitAvailable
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
        // An empty request resolves at once with {response: []}, because no insertion would ever
        // trigger the size check; the loop below then has nothing to iterate.
        if (walletChannels.size() == 0) callback.resolve(writableNativeMapOf("response" to writableNativeArrayOf()))
        (readableArrayToList(walletChannels) as Iterable<*>).forEach { wallet ->
            val walletHashMap = wallet as HashMap<String, String>
            // Each entry is read as a string map. A missing key becomes an empty string, which
            // does not match the LazyPay check, so that entry goes to the wallet branch.
            val base64 = walletHashMap["base64"] ?: ""
            val checkSum = walletHashMap["checkSum"] ?: ""
            val walletChannelName = walletHashMap["walletChannel"] ?: ""

            when {
                // Channel names equal to DepositChannel.LAZYPAY's raw value go through the
                // pay-later lookup; every other name is treated as a Wallet enum name.
                isLazyPay(walletChannelName) -> {
                    paymentSdk.fetchPayLaterDetails(base64, checkSum, object : ResponseListener<PayLaterAvailbilityDetails> {
                        override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
                            when (response) {
                                is Response.Complete ->
                                    wallets.add(response.data)
                                is Response.Loading ->
                                    { // can't do anything here
                                    }
                                is Response.Error -> {
                                    // LazyPay is no Wallet: a failed check answers it not linked
                                    wallets.add(PayLaterAvailbilityDetails(false, false))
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
                        object : ResponseListener<WalletDetails> {
                            override fun onEvent(response: Response<WalletDetails>) {
                                when (response) {
                                    is Response.Complete ->
                                        wallets.add(response.data)
                                    is Response.Loading ->
                                        { // can't do anything here
                                        }
                                    is Response.Error -> {
                                        // A failed lookup still adds a not-linked WalletDetails
                                        // for the same channel, so the count reaches the total and
                                        // the promise resolves.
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
        // Exact, case-sensitive comparison with the raw value, so a name that differs only in case
        // is treated as a wallet.
        return DepositChannel.LAZYPAY.rawValue == walletChannel
    }

    /**
     * Gets the details of the given wallet.
     */
    @JvmStatic
    fun payWithWallet(data: ReadableMap, callback: Promise) {
        // Missing keys default to empty strings. An empty or unknown "wallet" name fails
        // Enum.valueOf, is caught as null and is rejected below.
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val wallet = data.getString("wallet") ?: ""

        val walletType = try {
            java.lang.Enum.valueOf(Wallet::class.java, wallet)
        } catch (noSuchElementException: IllegalArgumentException) {
            null
        }
        if (walletType == null) {
            // The message reads the raw value from the map again, so a missing key gives "null
            // Wallet channel Not supported" and "FOO" gives "FOO Wallet channel Not supported".
            callback.reject(ErrorModel("${data.getString("wallet")} Wallet channel Not supported"))
            return
        }

        // Complete resolves {data: {...}} with the fields getWalletsDetails sends plus
        // transactionPossible taken from showOptions. For an Error whose throwable is not an
        // ErrorResult, as? yields null, and errorMapFromResult falls back to code null and message
        // "something went wrong".
        paymentSdk.getWalletDetails(base64, checksum, walletType, object : ResponseListener<WalletDetails> {
            override fun onEvent(response: Response<WalletDetails>) {
                when (response) {
                    is Response.Complete ->
                        response.run {
                            callback.resolve(
                                wrapInData(
                                    writableNativeMapOf(
                                        "walletChannel" to (this.data as WalletDetails).wallet.toString(),
                                        "isLinked" to (this.data as WalletDetails).isLinked,
                                        "balance" to (this.data as WalletDetails).balance.toString(),
                                        "accountExist" to (this.data as WalletDetails).isSignupCompleted,
                                        "creditLimit" to (this.data as WalletDetails).creditLimitAvailable,
                                        "debitLimit" to (this.data as WalletDetails).debitLimitAvailable,
                                        "transactionPossible" to (this.data as WalletDetails).showOptions
                                    )
                                )
                            )
                        }
                    is Response.Loading ->
                        {
                        }
                    is Response.Error ->
                        callback.resolve(
                            errorMapFromResult(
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
        val amount = data.getDouble(decode(charArrayOf(), 4252 - TextUtils.lastIndexOf("", '0')).intern())

        val view = Dream11ReactBridge.getReactContextReference().get()
        val activity = view?.currentActivity
        if (activity == null) {
            callback.resolve(errorMapFromIntent(null))
            return
        }

        if (walletType == null) return

        // 900 is the request code of the auto-debit flow
        ActivityResultHandler.setCallback { requestCode, resultCode, data ->
            if (requestCode == 900) {
                if (resultCode == Activity.RESULT_OK) {
                    callback.resolve(
                        wrapInData(
                            writableNativeMapOf(
                                "success" to true
                            )
                        )
                    )
                } else {
                    callback.resolve(errorMapFromIntent(data))
                }
            }
        }
        paymentSdk.payWithWallet(
            activity,
            900,
            base64,
            checksum,
            walletType,
            amount,
            "",
            object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    when (response) {
                        is Response.Complete ->
                            callback.resolve(
                                wrapInData(
                                    writableNativeMapOf(
                                        "success" to true
                                    )
                                )
                            )
                        is Response.Error ->
                            callback.resolve(
                                errorMapFromResult(
                                    response.throwable as? ErrorResult
                                )
                            )
                        else -> {}
                    }
                }
            })
    }

    /**
     * Starts the wallet flow; the result is delivered to the promise registered for request code 900.
     */
    @JvmStatic
    private fun launchWalletFlow(data: ReadableMap, callback: Promise, wallet: Wallet?) {
        // When the "wallet" key names a Wallet, it wins over the wallet argument. An empty or
        // unknown name parses to null, and the argument is used instead.
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val walletName = data.getString("wallet") ?: ""
        val walletType = try {
            java.lang.Enum.valueOf(Wallet::class.java, walletName)
        } catch (noSuchElementException: IllegalArgumentException) {
            null
        }
        val currentActivity = Dream11ReactBridge.getReactContextReference().get()?.currentActivity
        // Without an activity the promise resolves with the generic map from
        // errorMapFromIntent(null): code -1 and "Something went wrong".
        if (currentActivity == null) {
            callback.resolve(errorMapFromIntent(null))
            return
        }
        // A null wallet argument skips both registration and launch; pay() passes Wallet.PAYTM.
        wallet?.let {
            // Registered before verifyWallet starts the screen, so the activity result for 900
            // finds a waiting callback.
            registerPaymentResult(900, callback)
            paymentSdk.verifyWallet(
                currentActivity,
                900,
                base64,
                checksum,
                walletType ?: it,
                ""
            )
        }
    }


    // Payment helpers for the React Native layer: UPI payment launch, UPI app listing
    // and availability checks of single UPI apps.


  private val walletConfig: WalletSdkConfig = WalletSdkConfig()
  private val zalreLio: UpiPaymentClient = paymentService
  /**
   * Request code shared by every UPI app launch in pay(); registerPaymentResult compares incoming
   * results against it.
   */
  private const val REQUEST_CODE = 989

  /**
   * Starts a UPI payment. In the SDK flow only the two channels that toUpi maps are launched, each
   * through its own SDK call. The app flow hands appName to the SDK unchanged unless it matches
   * the wallet configuration. Without a React context or current activity the method returns
   * before touching the promise.
   */
  fun pay(map: ReadableMap, promise: Promise) {
    val appName = map.getString("appName") ?: ""
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val isSdkFlow = map.getBoolean("isSdkFlow")

    val reactContext = Dream11ReactBridge.getReactContextReference().get()
    if (reactContext == null || reactContext?.currentActivity == null) {
      return
    }
    val activity = reactContext?.currentActivity as Activity

    // Unknown names become null instead of throwing, and toUpi then sends them to the error
    // branch. For example "PHONEPE" parses to DepositChannel.PHONEPE and reaches payWithPhonePe.
    // "GPAY" parses to DepositChannel.GPAY, which toUpi does not map, so it resolves with the
    // generic error map.
    val depositChannel = try {
      DepositChannel.valueOf(appName)
    } catch (ex: IllegalArgumentException) {
      null
    }

    if (isSdkFlow) {

      val upi = toUpi(depositChannel)

      when (upi) {
        UPI.GPAY -> {
          registerPaymentResult(REQUEST_CODE, promise)
          zalreLio.payWithGooglePay(activity, REQUEST_CODE, base64, checksum, "")
        }

        UPI.PHONEPE -> {
          registerPaymentResult(REQUEST_CODE, promise)
          zalreLio.payWithPhonePe(activity, REQUEST_CODE, base64, checksum, "")
        }

        else -> {
          promise.resolve(errorMapFromIntent(null))
        }
      }
    } else { // ! SDK Flow
      // When the wallet configuration is enabled and its appName equals the requested one, the
      // payment goes through launchWalletFlow under request code 900 instead of a UPI app launch.
      if (walletConfig.isEnabled()) {
        if (appName == walletConfig.appName()) {
          launchWalletFlow(map, promise, Wallet.PAYTM)
          return
        }
      }
      // Registered before payWithUpiApp starts the app, so the result for REQUEST_CODE reaches
      // this promise.
      registerPaymentResult(REQUEST_CODE, promise)
      zalreLio.payWithUpiApp(activity, REQUEST_CODE, base64, checksum, appName)
    }

  }

  /**
   * The callback ignores results for other request codes. RESULT_OK resolves {data: {success:
   * true}}. Any other result code resolves the error map read from the intent's "result" extra, or
   * the generic one when the intent has none.
   */
  private fun registerPaymentResult(requestCode: Int, promise: Promise) {
    ActivityResultRelay.setCallback { resultRequestCode: Int, resultCode: Int, intent: Intent? ->
      if (requestCode == resultRequestCode) {
        if (resultCode == Activity.RESULT_OK) {
          promise.resolve(wrapInData(ReactMaps.writableMapOf(Pair("success", true))))
        } else {
          promise.resolve(errorMapFromIntent(intent))
        }
      }
    }
  }

  /**
   * Lists UPI apps for the JS side. Entries flagged isSdkFlow are checked one by one through
   * checkUpiApp, and the rest together through a single filterAvailableApps fetch. Each check
   * emits a list that is appended to availableList, and the promise resolves with {data: {apps:
   * [...]}} once all checks complete. For input [{appName: "PHONEPE", isSdkFlow: true}, {appName:
   * "X"}], two observables are merged: a UPI.PHONEPE check and a filter over [X].
   */
  private fun getUpiApps(map: ReadableMap, promise: Promise) {
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""

    val availableList = mutableListOf<UPIApp>()
    val otherList = mutableListOf<UPIApp>()
    val sdkList = mutableListOf<UPIApp>()

    (map.getArray("upiApps")?.let {
      ReactMaps.toArrayList(it)
    } ?: listOf()).forEach { v ->
      val data = v as HashMap<*, *>
      // Entries without a string appName are skipped. A missing or non-boolean isSdkFlow counts as
      // false, so that app goes through the installed-app filter.
      val appName = (data["appName"] as? String)
      val isSdkFlow = (data["isSdkFlow"] as? Boolean) ?: false

      if (appName == null) {
        return@forEach
      }

      if (isSdkFlow) {
        sdkList.add(UPIApp(appName, true))
      } else {
        otherList.add(UPIApp(appName, false))
      }
    }

    // Only the SDK apps with a known channel get a check; others are skipped.
    val sdkCheckObservables = sdkList.mapNotNull { app ->
      when (DepositChannel.Companion.safeValueOf(app.appName)) {
        // GPAY and GOOGLEPAY run the same UPI.GPAY check. The emitted name comes from
        // toDepositChannel, so an entry requested as GPAY comes back under GOOGLEPAY's raw value.
        DepositChannel.GPAY, DepositChannel.GOOGLEPAY -> {
          checkUpiApp(UPI.GPAY, base64, checksum)
        }
        DepositChannel.PHONEPE -> {
          checkUpiApp(UPI.PHONEPE, base64, checksum)
        }
        else -> {
          null
        }
      }
    }

    // Built even for an empty otherList, so the merge always has at least one source; an empty
    // list filters to an empty result.
    val otherAppsCheckObservable = filterAvailableApps(otherList, base64, checksum)

    // merge completes only after every source completes. subscribeOn moves the subscriptions onto
    // the io scheduler, and observeOn delivers each emitted list and the completion on the main
    // thread one at a time. availableList is therefore only mutated there, and resolveApps sees
    // every list already added.
    RxStream.merge(
      (sdkCheckObservables + otherAppsCheckObservable)
    ).subscribeOn(
      IoSchedulers.io()
    ).observeOn(MainSchedulers.mainThread())
      .doOnComplete {
        resolveApps(promise, availableList)
      }.subscribe { apps ->
        addAllApps(availableList, apps)
      }

  }

  private fun resolveApps(promise: Promise, availableList: List<UPIApp>) {
    promise.resolve(
      wrapInData(
        ReactMaps.writableMapOf(
          Pair(
            "apps",
            toReadableArray(availableList)
          )
        )
      )
    )
  }

  private fun addAllApps(availableList: MutableList<UPIApp>, list: List<UPIApp>) {
    availableList.addAll(list)
  }

  /**
   * map is used only for its side effect of pushing one {appName, isSdkFlow, isAvailable} map per
   * app, in list order.
   */
  private fun toReadableArray(list: List<UPIApp>): ReadableArray {
    return WritableNativeArray().apply {
      list.map { app ->
        pushMap(
          ReactMaps.writableMapOf(
            Pair(
              "appName",
              app.appName
            ),
            Pair(
              "isSdkFlow",
              app.isSdkFlow
            ),
            Pair(
              "isAvailable",
              app.isAvailable
            )
          )
        )
      }
    }
  }

  private fun createAppCheckObservable(
    appName: String,
    base64: String,
    checksum: String
  ): RxStream<Boolean> {
    // Cold observable: each subscription starts its own fetchUpiApps request.
    return RxStream.create<Boolean> { emitter ->
      emitAppCheck(
        base64,
        checksum,
        appName,
        emitter
      )
    }
  }

  // Emits whether the installed UPI apps contain one whose display name matches appName.
  private fun emitAppCheck(
    base64: String,
    checksum: String,
    appName: String,
    emitter: StreamEmitter<Boolean>
  ) {
    val reactApplicationContext =
      Dream11ReactBridge.getReactContextReference().get() ?: return
    // Only Error and Complete answer, each by emitting one value and then completing; without a
    // React context nothing is requested or emitted.
    zalreLio.fetchUpiApps(reactApplicationContext, base64, checksum, object :
      ResponseListener<UpiAppsResponse> {
      override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
          is Response.Error -> {
            emitter.onNext(false)
            emitter.onComplete()
          }
          is Response.Complete<*> -> {
            val appsResponse = response.data as UpiAppsResponse
            var isAvailable = false

            // any stops at the first match, so isAvailable keeps the result of the last comparison
            // made. It is true when some display name equals appName ignoring case, and false when
            // none does or the list is empty.
            appsResponse.upiApps.any {
              isAvailable = it.displayName.equals(appName, true)
              isAvailable
            }
            emitter.onNext(isAvailable)
            emitter.onComplete()
          }
            else -> {}
        }
      }
    })
  }

  /**
   * Same shape as createAppCheckObservable, but the match is on package name through
   * checkPackageAvailability.
   */
  private fun createUpiCheckObservable(
    appName: String,
    base64: String,
    checksum: String
  ): RxStream<Boolean> {
    return RxStream.create<Boolean> { emitter ->
      checkPackageAvailability(
        base64,
        checksum,
        appName,
        emitter
      )
    }
  }




    // Set up in the class's init block.
    private val upiService: PaymentService = paymentService

    /**
     * Emits whether the SDK's UPI app list contains an app with the given package name.
     */
    private fun checkPackageAvailability(
        base64: String,
        checkSum: String,
        packageName: String,
        emitter: StreamEmitter<Boolean>
    ) {
        // Without a React context nothing is requested and nothing is emitted.
        val context = Dream11ReactBridge.getReactContextReference().get()
        if (context != null) {
            upiService.fetchUpiApps(context, base64, checkSum, ResponseListener { response ->
                if (response != Response.Loading) {
                    if (response is Response.Error) {
                        emitter.onNext(false)
                        emitter.onComplete()
                    } else if (response is Response.Complete) {
                        // A null packageName makes the safe call yield null, and == true turns
                        // that into no match.
                        val match = (response.data as UpiAppsResponse).upiApps.firstOrNull {
                            it.packageName?.equals(packageName, ignoreCase = true) == true
                        }
                        emitter.onNext(match != null)
                        emitter.onComplete()
                    }
                }
            })
        }
    }

    /**
     * Keeps only the apps that the SDK reports as UPI apps (matched by display name) and marks them available.
     */
    @JvmStatic
    private fun filterAvailableApps(apps: List<UPIApp>, base64: String, checkSum: String): EventStream<List<UPIApp>> {
        // One fetchUpiApps call covers all non-SDK apps. An app is kept when some installed UPI
        // app's display name equals its appName ignoring case. The kept UPIApp objects are marked
        // available in place.
        return EventStream.create { emitter ->
            val context = Dream11ReactBridge.getReactContextReference().get()
            if (context != null) {
                upiService.fetchUpiApps(context, base64, checkSum, ResponseListener { response ->
                    if (response != Response.Loading) {
                        // On an SDK error the whole group is dropped from the result instead of
                        // being listed as unavailable.
                        if (response is Response.Error) {
                            emitter.onNext(emptyList())
                            emitter.onComplete()
                        } else if (response is Response.Complete) {
                            val availableApps = apps.filter { app ->
                                (response.data as UpiAppsResponse).upiApps.firstOrNull {
                                    it.displayName.equals(app.appName, ignoreCase = true)
                                } != null
                            }
                            availableApps.forEach { it.isAvailable = true }
                            emitter.onNext(availableApps)
                            emitter.onComplete()
                        }
                    }
                })
            }
        }
    }

    /**
     * Emits a single [UPIApp] describing whether the given UPI option can be offered.
     * Falls back to an installed-app check when the SDK says not to show it.
     */
    @JvmStatic
    private fun checkUpiApp(upi: UPI, base64: String, checkSum: String): EventStream<List<UPIApp>> {
        // Every outcome is a one-element list. An SDK error gives (name, isSdkFlow true,
        // unavailable), and shouldShow true gives (name, true, available). Otherwise UPI.GPAY
        // falls back to a package-name check and any other UPI to a display-name check on
        // upi.name; both are reported with isSdkFlow false and the check's result. For UPI.PHONEPE
        // with shouldShow false, the entry is available only if an installed app's display name
        // equals "PHONEPE" ignoring case.
        return EventStream.create { emitter ->
            upiService.checkUpiAvailability(upi, base64, checkSum, ResponseListener { response ->
                if (response is Response.Error) {
                    // UPIs that toDepositChannel maps report its raw value; any other UPI falls
                    // back to its enum name.
                    val rawValue = toDepositChannel(upi)?.rawValue ?: upi.name
                    emitter.onNext(listOf(UPIApp(rawValue, true, false)))
                    emitter.onComplete()
                } else if (response is Response.Complete) {
                    if ((response.data as UpiAvailability).shouldShow) {
                        val rawValue = toDepositChannel(upi)?.rawValue ?: upi.name
                        val shouldShow = (response.data as UpiAvailability).shouldShow
                        emitter.onNext(listOf(UPIApp(rawValue, true, shouldShow)))
                        emitter.onComplete()
                    } else if (upi == UPI.GPAY) {
                        // The inner observable is subscribed directly; its single result is
                        // forwarded, and this emitter then completes.
                        createUpiCheckObservable("com.google.android.apps.nbu.paisa.user", base64, checkSum)
                            .subscribe { result ->
                                val rawValue = toDepositChannel(upi)?.rawValue ?: upi.name
                                emitter.onNext(listOf(UPIApp(rawValue, false, result)))
                                emitter.onComplete()
                            }
                    } else {
                        createAppCheckObservable(upi.name, base64, checkSum)
                            .subscribe { result ->
                                val rawValue = toDepositChannel(upi)?.rawValue ?: upi.name
                                emitter.onNext(listOf(UPIApp(rawValue, false, result)))
                                emitter.onComplete()
                            }
                    }
                }
            })
        }
    }

    @JvmStatic
    fun toDepositChannel(upi: UPI): DepositChannel? {
        // Inverse of toUpi for the two channels the SDK launches directly; UPI.GPAY maps to
        // GOOGLEPAY, never to DepositChannel.GPAY.
        return when (upi) {
            UPI.GPAY -> DepositChannel.GOOGLEPAY
            UPI.PHONEPE -> DepositChannel.PHONEPE
            else -> null
        }
    }

    @JvmStatic
    private fun toUpi(channel: DepositChannel?): UPI? {
        // DepositChannel.GPAY and every other unlisted channel give null, which pay() treats as
        // unsupported.
        return when (channel) {
            DepositChannel.GOOGLEPAY -> UPI.GPAY
            DepositChannel.PHONEPE -> UPI.PHONEPE
            else -> null
        }
    }

    /**
     * Starts a UPI payment either through the UPI app list or through the SDK flow.
     */
    private fun startPaymentFlow(data: ReadableMap, promise: Promise) {
        val vpa = data.getString("base64") ?: ""
        val appPkg = data.getString("checksum") ?: ""
        val flowId = data.getString("appName") ?: ""
        val isSdkFlow = data.getBoolean("isSdkFlow")

        if (!isSdkFlow) {
            // UPI App Flow
            val reactContext: ReactContext = Dream11ReactBridge.getReactContextReference().get()!!
            upiService.fetchUpiApps(reactContext, vpa, appPkg, UpiAppsResponseListener(promise, flowId))
        } else {
            // SDK Flow
            val scheme = try {
                DepositChannel.valueOf(flowId)
            } catch (_: IllegalArgumentException) {
                null
            }
            val preferredUpi = when (scheme) {
                DepositChannel.GOOGLEPAY -> UPI.GPAY
                DepositChannel.PHONEPE -> UPI.PHONEPE
                else -> null
            }
            if (preferredUpi == null) {
                promise.resolve(errorMapFromIntent(null))
                return
            }
            upiService.checkUpiAvailability(preferredUpi, vpa, appPkg, UpiAvailabilityListener(promise, flowId))
        }
    }

    /**
     * Reads the net banking request, registers the result callback and opens net banking
     * on the current activity.
     */
    @JvmStatic
    private fun payViaNetBanking(data: ReadableMap, promise: Promise) {
        // The request is read and started on the main thread. Blank auth params are only reported
        // to analytics, and the payment still starts with request code 600. Without a current
        // activity the listener is registered but nothing is launched.
        runOnMainThread {
            val token = data.getString("base64") ?: ""
            val flowId = data.getString("checksum") ?: ""
            val bankCode = data.getString("bankCode") ?: ""

            checkAndTrackPaymentAuthParams(token, flowId, bankCode)

            ActivityResultHandler.setCallback(D11PaymentManagerNetBankingListener(promise))

            val activity = Dream11ReactBridge.getReactContextReference().get()?.currentActivity
            if (activity != null) {
                upiService.payWithNetBanking(activity, token, flowId, bankCode, 600)
            }
        }
    }




        /**
         * Used only by checkAndTrackPaymentAuthParams.
         */
        private val barHelper: PaymentAnalytics = PaymentAnalytics()
        private val spinHelper: PaymentClient = paymentService

        // Reports which of the payment auth parameters arrived blank
        @JvmStatic
        private fun checkAndTrackPaymentAuthParams(base64: String, checksum: String, bankCode: String) {
            // Tracks PaymentAuthError only when at least one value is blank, with one boolean per
            // parameter in insertion order. For base64 "abc", checksum "" and bankCode " ", the
            // properties are base64 false, checksum true and bankCode true, since whitespace
            // counts as blank.
            runSafely {
                if (base64.isBlank() || checksum.isBlank() || bankCode.isBlank()) {
                    val properties = LinkedHashMap<String, Any>()
                    properties["base64"] = base64.isBlank()
                    properties["checksum"] = checksum.isBlank()
                    properties["bankCode"] = bankCode.isBlank()
                    barHelper.trackEvent("PaymentAuthError", properties)
                }
            }
        }

        /**
         * Pays with a saved card under request code 909, passing the "cardToken" value and the CVV
         * to payWithCard. Success resolves {data: {isSuccess: true}}, while the other flows use
         * the key "success". Without a React context or activity the method returns before
         * registering anything.
         */
        @JvmStatic
        fun payViaCard(data: ReadableMap, callback: Promise) {
            val base64Str = data.getString("base64") ?: ""
            val checksumStr = data.getString("checksum") ?: ""
            val pan = data.getString("cardToken") ?: ""
            val cvvNum = data.getString("cvv") ?: ""
            val consent = data.getString("consentType") ?: ""

            // valueOf("") or any unknown name throws IllegalArgumentException, which is caught as
            // null and replaced by ConsentType.NONE.
            val consentTypeEnum = try { java.lang.Enum.valueOf(ConsentType::class.java, consent) } catch (e: IllegalArgumentException) { null } ?: ConsentType.NONE

            val reactCtx = Dream11ReactBridge.getReactContextReference().get()
            val activityObj = reactCtx?.currentActivity ?: return
            val requestCardId = 909

            ActivityResultDispatcher.setCallback { requestCode, resultCode, data ->
                if (requestCode == requestCardId) {
                    if (resultCode == Activity.RESULT_OK) {
                        callback.resolve(wrapInData(writableNativeMapOf("isSuccess" to true)))
                    } else {
                        callback.resolve(errorMapFromIntent(data))
                    }
                }
            }

            // The CVV is passed before the token in this call's argument order.
            spinHelper.payWithCard(activityObj, requestCardId, base64Str, checksumStr, cvvNum, pan, consentTypeEnum)
        }

        /**
         * Pays with a new card under request code 899, building CardDetails from number, CVV,
         * month and year. The success value is the string "true", not a boolean, and the consent
         * string is parsed as in payViaCard, defaulting to ConsentType.NONE.
         */
        @JvmStatic
        fun saveAndPay(map: ReadableMap, promise: Promise) {
            val base = map.getString("base64") ?: ""
            val check = map.getString("checksum") ?: ""
            val cardNum = map.getString("cardNumber") ?: ""
            val cvvVal = map.getString("cvv") ?: ""
            val month = map.getInt("month")
            val year = map.getInt("year")
            val tokenVal = map.getString("consentType") ?: ""

            val cardInfo = CardDetails(cardNum, cvvVal, month, year)

            val rCtx = Dream11ReactBridge.getReactContextReference().get() ?: return
            val atvObj = rCtx.currentActivity ?: return
            val intCode = 899

            ActivityResultDispatcher.setCallback { code, resCode, intentData ->
                if (code == intCode) {
                    if (resCode == Activity.RESULT_OK) {
                        promise.resolve(wrapInData(writableNativeMapOf("success" to "true")))
                    } else {
                        promise.resolve(errorMapFromIntent(intentData))
                    }
                }
            }

            val tokVal = try { java.lang.Enum.valueOf(ConsentType::class.java, tokenVal) } catch (e: IllegalArgumentException) { null } ?: ConsentType.NONE
            spinHelper.saveAndPayCard(atvObj, intCode, base, check, cardInfo, tokVal)
        }

        /**
         * Looks up card BIN details with BinDetailsPaymentFlow.NORMAL and flattens BinInfo into
         * one map, with two nested maps for the tokenisation texts. Health fields are read through
         * ?., so a missing health block sends nulls.
         */
        @JvmStatic
        private fun fetchBinInfo(map: ReadableMap, promise: Promise) {
            val base64Data = map.getString("base64") ?: ""
            val checksumData = map.getString("checksum") ?: ""
            val cardNumData = map.getString("cardNumber") ?: ""

            spinHelper.fetchBinInfo(base64Data, checksumData, cardNumData, BinDetailsPaymentFlow.NORMAL,
                object : ResponseListener<BinInfo> {
                    override fun onEvent(response: Response<BinInfo>) {
                        if (response is Response.Loading) {
                        } else if (response is Response.Error) {
                            val err = response.throwable
                            promise.resolve(errorMapFromResult(err as ErrorResult))
                        } else if (response is Response.Complete) {
                            val binResponse = response.data as BinInfo

                            val longMsgArr = WritableNativeArray()
                            // A missing know-more block or list leaves the array empty rather than
                            // null.
                            binResponse.consentData.tokenisationKnowMoreData?.longMessages?.forEach { longMsgArr.pushString(it) }
                            val pointerArr = WritableNativeArray()
                            binResponse.consentData.tokenisationKnowMoreData?.bulletPointers?.forEach { pointerArr.pushString(it) }

                            val result = writableNativeMapOf(
                                "cardBin" to binResponse.bin,
                                "cardIssuer" to binResponse.issuer,
                                "cardType" to binResponse.binMetaData.brand,
                                "artwork" to binResponse.binMetaData.src,
                                "message" to binResponse.health?.message,
                                "disablePayment" to binResponse.health?.disablePayment,
                                "shouldBlock" to binResponse.health?.shouldBlockOnDownHealth,
                                "icon" to binResponse.health?.iconUrl,
                                "textColor" to binResponse.health?.textColor,
                                "consentType" to binResponse.consentData.consentType.toString(),
                                "tokenisationMessages" to writableNativeMapOf(
                                    "consentMessage" to binResponse.consentData.consentMessage,
                                    "consentInfoText" to binResponse.consentData.consentInfoText,
                                    "disableMessage" to binResponse.consentData.disableMessage,
                                    "pennyDropInfoText" to binResponse.consentData.pennyDropMessage
                                ),
                                "tokenisationKnowMoreDetails" to writableNativeMapOf(
                                    "headerText" to binResponse.consentData.tokenisationKnowMoreData?.headerText,
                                    "longMessages" to longMsgArr,
                                    "bulletPointers" to pointerArr
                                ),
                                "preselectConsent" to binResponse.consentData.preSelectConsent
                            )

                            promise.resolve(wrapInData(result))
                        }
                    }
                })
        }

        /**
         * Completes a pay-later payment. Loading is ignored and Complete resolves {data: {success:
         * true}}. An Error that is not an ErrorResult falls back to code null and "something went
         * wrong".
         */
        @JvmStatic
        fun submitAuth(data: ReadableMap, promise: Promise) {
            spinHelper.payWithPayLater(
                data.getString("base64") ?: "",
                data.getString("checksum") ?: "",
                object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        if (response is Response.Complete) {
                            promise.resolve(wrapInData(writableNativeMapOf("success" to true)))
                        } else if (response is Response.Error) {
                            val thr = response.throwable
                            promise.resolve(errorMapFromResult(thr as? ErrorResult))
                        }
                    }
                }
            )
        }




    @JvmStatic
    private fun linkPayLater(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val payLaterOption = data.getString("payLaterOption") ?: ""

        val currentActivity =
            Dream11ReactBridge.getReactContextReference().get()?.currentActivity ?: return
        ActivityResultHandler.setCallback { requestCode, resultCode, data ->
            if (requestCode == 506) {
                if (resultCode == Activity.RESULT_OK) {
                    val map = writableNativeMapOf(
                        Pair("walletChannel", payLaterOption)
                    )
                    map.putBoolean("isLinked", true)
                    map.putBoolean("success", true)
                    callback.resolve(wrapInData(map))
                } else {
                    val map = errorMapFromIntent(data)
                    map.putString("walletChannel", payLaterOption)
                    callback.resolve(map)
                }
            }
        }

        paymentSdk.linkPayLater(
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

        paymentSdk.unlinkPayLater(
            base64,
            checksum,
            object : ResponseListener<Boolean> {
                override fun onEvent(response: Response<Boolean>) {
                    when (response) {
                        is Response.Error -> {
                            callback.resolve(
                                errorMapFromResult(response.throwable as? ErrorResult)
                            )
                        }
                        is Response.Complete -> {
                            callback.resolve(
                                wrapInData(writableNativeMapOf(Pair("success", response.data)))
                            )
                        }
                        else -> {}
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

    /**
     * Checks pay-later status. An unknown payLaterOption is passed to the SDK as null with no
     * default. walletChannel in the answer holds the parsed enum or null, and balance is always
     * null.
     */
    @JvmStatic
    fun checkPayLater(data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64") ?: ""
        val checksum = data.getString("checksum") ?: ""
        val payLaterOption = data.getString("payLaterOption") ?: ""

        paymentSdk.fetchPayLaterDetails(
            base64,
            checksum,
            object : ResponseListener<PayLaterAvailbilityDetails> {
                override fun onEvent(response: Response<PayLaterAvailbilityDetails>) {
                    when (response) {
                        is Response.Error -> {
                            callback.resolve(
                                errorMapFromResult(response.throwable as? ErrorResult)
                            )
                        }
                        is Response.Complete -> {
                            callback.resolve(
                                wrapInData(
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
                        else -> {}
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

    /**
     * Links a wallet on the SDK's screen under request code 506. The callback is registered before
     * the activity lookup, so it is registered even when there is no activity and nothing is
     * launched.
     */
    @JvmStatic
    fun linkWallet(
        walletChannel: String,
        base64: String,
        checkSum: String,
        callback: Promise
    ) {
        // Matches the exact enum name. A miss rejects, and the return works because reject returns
        // Unit.
        val wallet = Wallet.values().find { it.name == walletChannel } ?: return callback.reject(ErrorModel("$walletChannel Wallet channel Not supported"))
        // On any result other than RESULT_OK, the error map uses LinkWalletFlow as its fallback
        // message when the intent carries no error.
        ActivityResultHandler.setCallback { requestCode, resultCode, data ->
            if (requestCode == 506) {
                if (resultCode == Activity.RESULT_OK) {
                    val map = writableNativeMapOf(
                        Pair("isLinkingFlow", true),
                        Pair("walletChannel", walletChannel)
                    )
                    // The "result" extra is JSON for a Result. Gson reads its untyped data as a
                    // generic map, so the data is written back to JSON and read again as
                    // WalletDetails to get isLinked. A missing extra, missing data or null
                    // isLinked all give false.
                    val result = data?.takeIf {
                        it.hasExtra("result")
                    }?.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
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
                    callback.resolve(wrapInData(map))
                } else
                    callback.resolve(errorMapFromIntent(data, LinkWalletFlow))
            }
        }
        val currentActivity =
            Dream11ReactBridge.getReactContextReference().get()?.currentActivity ?: return
        paymentSdk.linkWallet(
            currentActivity,
            506,
            base64,
            checkSum,
            wallet
        )
    }

    /**
     * Unlinks without a screen. Complete resolves the not-linked map under data whatever the
     * UnlinkResult holds, and an unknown channel rejects.
     */
    @JvmStatic
    fun unlinkWallet(
        walletChannel: String,
        base64: String,
        checkSum: String,
        callback: Promise
    ) {
        val wallet = Wallet.values().find { it.name == walletChannel } ?: return callback.reject(ErrorModel("$walletChannel Wallet channel Not supported"))
        paymentSdk.unlinkWallet(
            base64,
            checkSum,
            wallet,
            object : ResponseListener<UnlinkResult> {
                override fun onEvent(response: Response<UnlinkResult>) {
                    when (response) {
                        is Response.Error -> {
                            callback.resolve(
                                errorMapFromResult(response.throwable as? ErrorResult)
                            )
                        }
                        is Response.Complete -> {
                            callback.resolve(wrapInData(walletNotLinkedMap(walletChannel)))
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * With the flag on, the SDK screen opens under request code 506 and nothing here settles the
     * promise; a null activity does nothing at all. With the flag off, a channel that
     * isSupportedWallet accepts goes through linkSupportedWallet, and every other channel goes
     * through unlinkWallet. Both paths answer with walletNotLinkedMap or linkingErrorMap, not
     * wrapped in data.
     */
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
            isLinkWalletWithActivityFlowOn -> {
                if (currentActivity != null)
                    paymentSdk.linkWallet(
                        currentActivity,
                        506,
                        base64,
                        checkSum,
                        Wallet.valueOf(walletChannel)
                    )
            }
            else -> {
                if (isSupportedWallet(walletChannel))
                    paymentSdk.linkSupportedWallet(base64, checkSum, object : ResponseListener<Boolean> {
                        override fun onEvent(response: Response<Boolean>) {
                            when (response) {
                                is Response.Loading -> {
                                }
                                is Response.Error -> {
                                    callback.resolve(linkingErrorMap(walletChannel, response))
                                }
                                is Response.Complete -> {
                                    callback.resolve(
                                        walletNotLinkedMap(walletChannel)
                                    )
                                }
                            }
                        }
                    })
                else
                    paymentSdk.unlinkWallet(
                        base64,
                        checkSum,
                        Wallet.valueOf(walletChannel),
                        object : ResponseListener<UnlinkResult> {
                            override fun onEvent(response: Response<UnlinkResult>) {
                                when (response) {
                                    is Response.Loading -> {
                                    }
                                    is Response.Error -> {
                                        callback.resolve(linkingErrorMap(walletChannel, response))
                                    }
                                    is Response.Complete -> {
                                        callback.resolve(
                                            walletNotLinkedMap(walletChannel)
                                        )
                                    }
                                }
                            }
                        })
            }
        }
    }

    /**
     * Turns a wallet-link activity result into the map the JS side reads, without a data wrapper.
     * On RESULT_OK, isLinked comes from the "result" extra as in linkWallet and defaults to false.
     * Any other result code gives isLinked false and error "Wallet Linked Failed", and a null
     * callback makes both branches no-ops.
     */
    @JvmStatic
    fun walletLinkResult(
        resultCode: Int,
        data: Intent?,
        walletChannel: String,
        callback: Promise?
    ) {
        val map = writableNativeMapOf(
            Pair("isLinkingFlow", true),
            Pair("walletChannel", walletChannel)
        )
        if (resultCode == Activity.RESULT_OK) {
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
            callback?.resolve(map)
        } else {

            map.putBoolean("isLinked", false)
            map.putString("error", "Wallet Linked Failed")
            callback?.resolve(map)
        }
    }



    private val paymentGateway: PaymentGateway = createPaymentGateway()
    /**
     * Copies paymentService, which is assigned earlier in initialization order; declared above it,
     * this field would receive null.
     */
    private val alraLinClient: AlraLinClient = createAlraLinClient()

    /**
     * An error whose throwable message is "timeout" on channel "X" gives {isLinkingFlow: false,
     * error: "timeout", walletChannel: "X"}.
     */
    private fun linkingErrorMap(walletChannel: String?, error: Response.Error): WritableNativeMap =
        ReactMapUtils.writableNativeMapOf(
            "isLinkingFlow" to false,
            "error" to error.throwable.message,
            "walletChannel" to walletChannel
        )

    private fun walletNotLinkedMap(walletChannel: String?): WritableNativeMap =
        ReactMapUtils.writableNativeMapOf(
            "isLinkingFlow" to false,
            "isLinked" to false,
            "walletChannel" to walletChannel
        )

    /**
     * Starts wallet onboarding under request code 9898 with the KYC data (PAN, names, date of
     * birth), the KYC flag and the optional amount. The answer comes back through
     * onWalletLinkingResult, which acts only on 9898.
     */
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
        alraLinClient.storeWalletInfo(
            activity, 9898, base64, checkSum,
            DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), isKycVerified, amount)
        )
    }

    /**
     * Handles the onboarding result by tracking an analytics event and emitting a
     * "withdraw_to_wallet" event to React; results for other request codes are ignored.
     */
    fun onWalletLinkingResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        walletName: String,
        appFeature: AppFeature
    ) {
        if (requestCode == 9898) {
            var response: String? = null
            if (resultCode == Activity.RESULT_OK) {
                var amount = 0.0
                // A success without a usable "result" extra still emits isSuccess true, with a
                // null response and an amount of 0.0.
                if (intent != null && intent.hasExtra("result")) {
                    val result = intent.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                    // Gson reads the untyped data as a map, so it is round-tripped into PaymentResult
                    // as linkWallet does for WalletDetails.
                    val paymentResult = result?.data?.let { Gson().fromJson(Gson().toJson(it), PaymentResult::class.java) }
                    if (paymentResult != null) {
                        // A missing amount counts as 0.0. An amount of 150 is tracked as "150.0",
                        // because the Double is turned into a string.
                        amount = paymentResult.amount?.toDouble() ?: 0.0
                        response = Gson().toJson(paymentResult, PaymentResult::class.java)
                    }
                }
                trackWalletLinkedSuccessfullyEvent(appFeature, walletName, amount.toString())
                val reactContext = Dream11ReactBridge.getReactContextReference().get()
                val map = WritableNativeMap()
                map.putBoolean("isSuccess", true)
                map.putString("response", response)
                ReactEvents.emit(reactContext, "withdraw_to_wallet", ReactEventPayload.Payload.Data(map), false)
            } else {
                // A failure result that parses to a Result emits an event only if it holds an
                // error. A Result without an error returns with no tracking and no event.
                if (intent != null && intent.hasExtra("result")) {
                    val result = intent.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                    if (result != null) {
                        val error = result.error ?: return
                        trackWalletLinkedErrorEvent(appFeature, walletName, error.description)
                        val reactContext = Dream11ReactBridge.getReactContextReference().get()
                        val map = WritableNativeMap()
                        map.putBoolean("isSuccess", false)
                        map.putString("message", error.description)
                        map.putString("errorCode", error.code)
                        ReactEvents.emit(reactContext, "withdraw_to_wallet", ReactEventPayload.Payload.Data(map), false)
                    }
                    // This return skips the generic failure event below, even when the "result"
                    // extra could not be read as a Result.
                    return
                }
                // A failure without any "result" extra is tracked with an empty message and
                // emitted as isSuccess false, with no message or code.
                trackWalletLinkedErrorEvent(appFeature, walletName, "")
                val reactContext = Dream11ReactBridge.getReactContextReference().get()
                val map = WritableNativeMap()
                map.putBoolean("isSuccess", false)
                ReactEvents.emit(reactContext, "withdraw_to_wallet", ReactEventPayload.Payload.Data(map), false)
            }
        }
    }

    /**
     * Runs on a background thread with the platform fixed to "NATIVE" and the flow to "withdraw".
     */
    private fun trackWalletLinkedSuccessfullyEvent(appFeature: AppFeature, walletName: String, amount: String) {
        runOnBackgroundThread {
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
        runOnBackgroundThread {
            WalletAnalytics.trackWalletLinkError(appFeature, errorMessage, walletName, "withdraw")
        }
    }

    /**
     * Routes an instrument name and an action name, matched exactly against the enum constants, to
     * the method for that pair. Both "base64" and "checksum" must be present, though empty strings
     * pass this check. For example ("CARD", "FETCH") resolves {data: [...]} through
     * fetchSavedCards, while ("CARD", "LINK") rejects with "Unsupported Operation on CARD for
     * action LINK".
     */
    fun handleAction(instrument: String, action: String, data: ReadableMap, callback: Promise) {
        val base64 = data.getString("base64")
        val checksum = data.getString("checksum")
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
                    InstrumentAction.FETCH -> fetchSavedCards(base64, checksum, callback)
                    InstrumentAction.DELETE ->
                        deleteSavedCard(base64, checksum, data.getString("cardToken") ?: "", callback)
                    InstrumentAction.PAY -> payViaCard(data, callback)
                    InstrumentAction.VERIFY -> fetchBinInfo(data, callback)
                    InstrumentAction.SAVE -> saveAndPay(data, callback)
                    else -> callback.reject(unsupportedOperationError(instrument, action))
                }
                Instrument.UPI -> when (actionType) {
                    InstrumentAction.FETCH -> getUpiApps(data, callback)
                    InstrumentAction.PAY -> payWithUpi(data, callback)
                    InstrumentAction.LINK -> linkUpi(data, callback)
                    InstrumentAction.DELINK -> delinkUpi(data, callback)
                    else -> callback.reject(unsupportedOperationError(instrument, action))
                }
                Instrument.WALLET -> {
                    // Reads the keys again with empty defaults, because the wallet link and unlink
                    // calls take separate string arguments.
                    val walletBase64 = data.getString("base64") ?: ""
                    val walletChecksum = data.getString("checksum") ?: ""
                    val wallet = data.getString("wallet") ?: ""
                    when (actionType) {
                        InstrumentAction.FETCH -> getWallets(data, callback)
                        InstrumentAction.PAY -> payWithWallet(data, callback)
                        InstrumentAction.LINK -> linkWallet(wallet, walletBase64, walletChecksum, callback)
                        InstrumentAction.DELINK -> unlinkWallet(wallet, walletBase64, walletChecksum, callback)
                        else -> callback.reject(unsupportedOperationError(instrument, action))
                    }
                }
                // Only PAY starts anything; FETCH, INITIATE and STATUS reject with "Net banking is
                // not available".
                Instrument.NETBANKING -> when (actionType) {
                    InstrumentAction.FETCH -> getBanks(data, callback)
                    InstrumentAction.PAY -> payViaNetBanking(data, callback)
                    InstrumentAction.INITIATE -> initiateNetbanking(data, callback)
                    InstrumentAction.STATUS -> getNetbankingStatus(data, callback)
                    else -> callback.reject(unsupportedOperationError(instrument, action))
                }
                Instrument.PAY_LATER -> when (actionType) {
                    InstrumentAction.PAY -> submitAuth(data, callback)
                    else -> callback.reject(unsupportedOperationError(instrument, action))
                }
                else -> callback.reject(unsupportedOperationError(instrument, action))
            }
            return
        }
        // Reached only when base64 or checksum is missing.
        callback.reject(ErrorModel("Authentication params insufficient"))
    }




    /**
     * Gives Java callers a static field holding this object.
     */
    @JvmField
    val instance: D11PaymentManager = this

    // Key mixed into every character by decode().
    private var xorKey: Long = 0

    // Guard counters: each step's parity picks a branch. The seed starts odd and every step keeps
    // it odd (the state even), so the failing branches are never taken.
    internal var guardSeed = 1
    internal var guardState = 0


    /**
     * Set in initialize() to the service built there, not to paymentService.
     */
    private lateinit var upiSdk: UpiSdk

    /**
     * Pays to the "vpaId" value through upiSdk under request code 768, with the result delivered
     * through registerPaymentResult. With an odd guardSeed the step is even; from guardSeed 1 it
     * is 70, so the throw is skipped and guardState becomes 70. Without a context or activity
     * nothing is launched.
     */
    private fun payWithUpi(map: ReadableMap, promise: Promise) {
      val step = guardSeed + 69
      guardState = step % 128
      if (step % 2 != 0) {
        map.getString("base64")
        throw NullPointerException()
      }
      val base64 = map.getString("base64") ?: ""
      val checksum = map.getString("checksum") ?: ""
      val vpaId = map.getString("vpaId") ?: ""
      val context: ReactContext? =
        Dream11ReactBridge.getReactContextReference().get() as ReactApplicationContext?
      if (context != null) {
        val nextStep = guardSeed + 93
        guardState = nextStep % 128
        if (nextStep % 2 != 0) {
          context.currentActivity
          throw ArithmeticException("/ by zero")
        }
        val activity: Activity = context.currentActivity ?: return
        registerPaymentResult(768, promise)
        upiSdk.payWithVpa(activity, 768, base64, checksum, vpaId)
      }
    }

    /**
     * For ("UPI", "SAVE") the message reads "Unsupported Operation on UPI for action SAVE".
     */
    private fun unsupportedOperationError(instrumentName: String, action: String): ErrorModel {
      val instrument = instrumentName
      val model = ErrorModel(
        StringBuilder().append("Unsupported Operation on ").append(instrument)
          .append(" for action ").append(action).toString()
      )
      val step = guardSeed + 81
      guardState = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return model
    }

    /**
     * Wraps a map as {data: map} and advances both counters. From guardSeed 1 the first step is
     * 42, which is even, so nothing is thrown. guardState 42 plus 99 is 141, stored as guardSeed
     * 141 % 128 = 13, which is odd, so the second throw is skipped too and the seed stays odd.
     */
    private fun wrapInData(map: WritableNativeMap): WritableNativeMap {
      val step = guardSeed + 41
      guardState = step % 128
      if (step % 2 != 0) {
        throw ArrayIndexOutOfBoundsException(0)
      }
      val result = writableNativeMapOf("data" to map)
      val nextStep = guardState + 99
      guardSeed = nextStep % 128
      if (nextStep % 2 == 0) {
        throw NullPointerException()
      }
      return result
    }

    /**
     * Reads the "result" extra as Result JSON; when it holds an error, that error's code and
     * description become {error: {code, message}}. Otherwise, including for a null intent, it
     * returns code -1 with the given message or "Something went wrong", with a capital S unlike
     * errorMapFromResult.
     */
    internal fun errorMapFromIntent(intent: Intent?, message: String? = null): WritableNativeMap {
      var hasResult = false
      if (intent != null) {
        val step = guardSeed + 37
        guardState = step % 128
        hasResult = intent.hasExtra("result")
      }
      if (hasResult && intent != null) {
        val json = intent.getStringExtra("result")
        val result = if (json != null) Gson().fromJson(json, Result::class.java) else null
        if (result != null) {
          val step = guardState + 83
          guardSeed = step % 128
          val error = result.error
          if (error != null) {
            return writableNativeMapOf(
              "error" to writableNativeMapOf(
                "code" to error.code,
                "message" to error.description
              )
            )
          }
        }
      }
      return writableNativeMapOf(
        "error" to writableNativeMapOf(
          "code" to -1,
          "message" to (message ?: "Something went wrong")
        )
      )
    }

    /**
     * Builds {error: {code, message}} from an ErrorResult, and a null result gives code null and
     * "something went wrong". guardState only ever receives an odd seed plus an odd offset, so it
     * stays even and step is odd; the array then has exactly the two filled entries. For example
     * guardState 42 gives step 65 and size 2, so the cast to a non-null array holds.
     */
    private fun errorMapFromResult(result: ErrorResult?): WritableNativeMap {
      val step = guardState + 23
      guardSeed = step % 128
      val entries = arrayOfNulls<Pair<String, Any?>>(if (step % 2 != 0) 2 else 5)
      entries[0] = "code" to result?.code
      entries[1] = "message" to (result?.description ?: "something went wrong")
      @Suppress("UNCHECKED_CAST")
      val errorMap = writableNativeMapOf(*(entries as Array<Pair<String, Any?>>))
      val map = writableNativeMapOf("error" to errorMap)
      val nextStep = guardState + 37
      guardSeed = nextStep % 128
      if (nextStep % 2 == 0) {
        throw NullPointerException()
      }
      return map
    }

    private fun decode(chars: CharArray, multiplier: Int): String {
      synchronized(CharXorState.lock) {
        CharXorState.multiplier = multiplier
        val decoded = CharArray(chars.size)
        CharXorState.index = 0
        while (CharXorState.index < chars.size) {
          decoded[CharXorState.index] =
            ((chars[CharXorState.index].code xor CharXorState.index * CharXorState.multiplier).toLong() xor xorKey)
              .toInt().toChar()
          CharXorState.index++
        }
        return String(decoded)
      }
    }

    /**
     * Checks whether a UPI route can be offered through startUpi and answers through the callback.
     * From an odd seed the step is even (1 + 117 = 118), so the check runs and no exception
     * follows.
     */
    @JvmStatic
    fun launchUpi(upi: UPI, base64: String, checksum: String, callback: UpiResultCallback) {
      val step = guardSeed + 117
      guardState = step % 128
      val failAfter = step % 2 != 0
      startUpi(upi, base64, checksum, callback)
      if (failAfter) {
        throw ArithmeticException("/ by zero")
      }
    }

    internal fun initDecodeKey() {
      xorKey = -4440126305221329235L
    }
  


  

  /**
   * Runs first, from the init block: the decode key, then the payment service every payment
   * call goes through.
   */
  private fun initialize() {
    initDecodeKey()
    // Each createPaymentService call builds a new service, so paymentSdk, walletHelper and upiSdk
    // share this instance, which is separate from paymentService.
    val service = createPaymentService()
    paymentSdk = service
    walletHelper = service
    upiSdk = service
  }

  private fun createPaymentGateway(): PaymentGateway = paymentService

  private fun createAlraLinClient(): AlraLinClient = paymentService

  /** Asks whether the UPI route can be offered; the answer goes to the callback. */
  private fun startUpi(upi: UPI, base64: String, checksum: String, callback: UpiResultCallback) {
    upiService.checkUpiAvailability(upi, base64, checksum, callback)
  }

  /** The in-house wallet links without a screen. */
  private fun isSupportedWallet(walletChannel: String): Boolean = walletChannel == Wallet.ALRALIN.name

  /** React's wallet creation: the wallet onboarding with the user's KYC details. */
  @JvmStatic
  fun createWalletAccount(
    activity: Activity, base64: String, checkSum: String, firstName: String, lastName: String,
    dob: String, pan: String, isKycVerified: Boolean, amount: Double?
  ) = startWalletLinking(activity, base64, checkSum, firstName, lastName, dob, pan, isKycVerified, amount)

  /**
   * The pairs follow the map's iteration order.
   */
  @JvmStatic
  fun toWritableMap(map: Map<String, Any?>): WritableNativeMap = writableNativeMapOf(*map.toList().toTypedArray())

  /** The details of each wallet in "walletChannels" (base64, checkSum, walletChannel). */
  private fun getWallets(data: ReadableMap, callback: Promise) {
    // A missing array becomes an empty one, which resolves {response: []} at once, without a data
    // wrapper.
    getWalletsDetails(data.getArray("walletChannels") ?: WritableNativeArray(), callback)
  }

  /** The payment SDK has no UPI linking. */
  private fun linkUpi(data: ReadableMap, callback: Promise) {
    callback.reject(ErrorModel("UPI linking is not supported"))
  }

  /** The payment SDK has no UPI linking. */
  private fun delinkUpi(data: ReadableMap, callback: Promise) {
    callback.reject(ErrorModel("UPI delinking is not supported"))
  }

  private fun getBanks(data: ReadableMap, callback: Promise) {
    callback.reject(ErrorModel("Net banking is not available"))
  }

  private fun initiateNetbanking(data: ReadableMap, callback: Promise) {
    callback.reject(ErrorModel("Net banking is not available"))
  }

  private fun getNetbankingStatus(data: ReadableMap, callback: Promise) {
    callback.reject(ErrorModel("Net banking is not available"))
  }

  /**
   * isAvailable is mutable so filterAvailableApps can mark matched apps in place; it defaults to
   * false for the app-flow entries built in getUpiApps.
   */
  data class UPIApp(val appName: String, val isSdkFlow: Boolean, var isAvailable: Boolean = false) :
    Serializable

}
