package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.wallets.Wallet
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import common.ActivityResultRelay
import common.IoSchedulers
import common.MainSchedulers
import common.Pairs
import common.ReactMaps
import common.RxStream
import common.StreamEmitter
import common.TextMatcher
import common.UpiPaymentClient
import common.WalletSdkConfig

// Payment helpers for the React Native layer: UPI payment launch, UPI app listing
// and availability checks of single UPI apps.
object D11PaymentManager {

  private val walletConfig: WalletSdkConfig = WalletSdkConfig()
  private val zalreLio: UpiPaymentClient = UpiPaymentClient()
  /**
   * One request code serves every launch, and the result listener compares against it.
   */
  private const val REQUEST_CODE = 989

  fun pay(map: ReadableMap, promise: Promise) {
    val appName = map.getString("appName") ?: ""
    val base64 = map.getString("base64") ?: ""
    val checksum = map.getString("checksum") ?: ""
    val isSdkFlow = map.getBoolean("isSdkFlow")

    val reactContext = Dream11ReactBridge.instance().get()
    if (reactContext == null || reactContext?.currentActivity == null) {
      return
    }
    val activity = reactContext?.currentActivity as Activity

    // An appName that is not a DepositChannel constant gives null here instead of throwing.
    val depositChannel = try {
      DepositChannel.valueOf(appName)
    } catch (ex: IllegalArgumentException) {
      null
    }

    if (isSdkFlow) {

      val upi = toUpi(depositChannel)

      when (upi) {
        UPI.GPAY -> {
          // The listener is registered before the launch, so the result for REQUEST_CODE already
          // has a listener waiting when it arrives.
          registerPaymentResult(REQUEST_CODE, promise)
          zalreLio.launch(activity, REQUEST_CODE, base64, checksum, "")
        }

        UPI.PHONEPE -> {
          registerPaymentResult(REQUEST_CODE, promise)
          zalreLio.launchAlternate(activity, REQUEST_CODE, base64, checksum, "")
        }

        else -> {
          promise.resolve(failureResponse(null))
        }
      }
    } else { // ! SDK Flow
      // When the wallet is enabled and appName equals its configured name, the wallet flow takes
      // over and no UPI result listener is registered.
      if (walletConfig.isEnabled()) {
        if (appName == walletConfig.appName()) {
          payWithWallet(map, promise, Wallet.PAYTM)
          return
        }
      }
      registerPaymentResult(REQUEST_CODE, promise)
      zalreLio.launchWithApp(activity, REQUEST_CODE, base64, checksum, appName)
    }

  }

  private fun registerPaymentResult(requestCode: Int, promise: Promise) {
    ActivityResultRelay.setListener { resultRequestCode: Int, resultCode: Int, intent: Intent? ->
      if (requestCode == resultRequestCode) {
        if (resultCode == Activity.RESULT_OK) {
          promise.resolve(successResponse(ReactMaps.writableMapOf(Pairs.of("success", true))))
        } else {
          promise.resolve(failureResponse(intent))
        }
      }
    }
  }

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
      val appName = (data["appName"] as? String)
      val isSdkFlow = (data["isSdkFlow"] as? Boolean) ?: false

      if (appName == null) {
        return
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
        DepositChannel.GPAY -> {
          createSdkAppObservable(UPI.GPAY, base64, checksum)
        }
        DepositChannel.PHONEPE -> {
          createSdkAppObservable(UPI.PHONEPE, base64, checksum)
        }
        else -> {
          null
        }
      }
    }

    val otherAppsCheckObservable = createUpiAppsObservable(otherList, base64, checksum)

    // Every check runs on the io scheduler, while results are collected on the main thread, so
    // availableList is only touched there.
    RxStream.merge(
      (sdkCheckObservables + otherAppsCheckObservable)
    ).subscribeOn(
      IoSchedulers.io()
    ).observeOn(MainSchedulers.mainThread())
      .doOnComplete {
        // This runs once every merged check has completed, so the promise gets the full list of
        // available apps.
        resolveApps(promise, availableList)
      }.subscribe { apps ->
        addAllApps(availableList, apps)
      }

  }

  private fun resolveApps(promise: Promise, availableList: List<UPIApp>) {
    promise.resolve(
      wrapResponse(
        ReactMaps.writableMapOf(
          Pairs.of(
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

  private fun toReadableArray(list: List<UPIApp>): ReadableArray {
    return WritableNativeArray().apply {
      list.map { app ->
        pushMap(
          ReactMaps.writableMapOf(
            Pairs.of(
              "appName",
              app.appName
            ),
            Pairs.of(
              "isSdkFlow",
              app.isSdkFlow
            ),
            Pairs.of(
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
      Dream11ReactBridge.instance().get() ?: return
    zalreLio.fetchUpiApps(reactApplicationContext, base64, checksum, object :
      ResponseListener {
      override fun onEvent(response: Response) {
        when (response) {
          is Response.Error -> {
            // An error counts as "not available" and still completes, so the merged stream can
            // finish and the apps get resolved.
            emitter.onNext(false)
            emitter.onComplete()
          }
          is Response.Complete<*> -> {
            val appsResponse = response.data as UpiAppsResponse
            var isAvailable = false

            // any stops at the first match, leaving isAvailable true; with no match the last
            // comparison leaves it false, and with an empty list it stays false.
            appsResponse.upiApps.any {
              isAvailable = TextMatcher.matches(it.displayName, appName, true)
              isAvailable
            }
            emitter.onNext(isAvailable)
            emitter.onComplete()
          }
        }
      }
    })
  }

  private fun createUpiCheckObservable(
    appName: String,
    base64: String,
    checksum: String
  ): RxStream<Boolean> {
    return RxStream.create<Boolean> { emitter ->
      emitAppAvailability(
        base64,
        checksum,
        appName,
        emitter
      )
    }
  }
}
