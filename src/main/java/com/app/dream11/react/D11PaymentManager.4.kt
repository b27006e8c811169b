package com.app.dream11.react

import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.dream11.DreamApplication
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import support.EventStream
import support.PaymentCallbacks
import support.PaymentService
import support.StreamEmitter
import support.TaskRunner

object D11PaymentManager {

    // Set up in the class's init block.
    private val upiService: PaymentService

    /**
     * Emits whether the SDK's UPI app list contains an app with the given package name.
     */
    private fun checkPackageAvailability(
        base64: String,
        checkSum: String,
        packageName: String,
        emitter: StreamEmitter<Boolean>
    ) {
        val context = Dream11ReactBridge.getReactContextRef().get()
        if (context != null) {
            upiService.getUpiApps(context, base64, checkSum, ResponseListener { response ->
                if (response != Response.Loading) {
                    if (response is Response.Error) {
                        // An SDK error is reported as "not available" rather than as a stream
                        // error.
                        emitter.onNext(false)
                        emitter.onComplete()
                    } else if (response is Response.Complete) {
                        // Each Complete response yields exactly one true or false; the same list
                        // lookup is done here and in filterAvailableApps.
                        val match = (response.data as UpiAppsResponse).upiApps.firstOrNull {
                            // Apps with a null package name never match; the comparison ignores
                            // case.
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
        return EventStream.create { emitter ->
            val context = Dream11ReactBridge.getReactContextRef().get()
            if (context != null) {
                upiService.getUpiApps(context, base64, checkSum, ResponseListener { response ->
                    if (response != Response.Loading) {
                        if (response is Response.Error) {
                            emitter.onNext(emptyList())
                            emitter.onComplete()
                        } else if (response is Response.Complete) {
                            val availableApps = apps.filter { app ->
                                (response.data as UpiAppsResponse).upiApps.firstOrNull {
                                    // Apps are matched by SDK display name against appName,
                                    // ignoring case, not by package name.
                                    it.displayName.equals(app.appName, ignoreCase = true)
                                } != null
                            }
                            // This changes the UPIApp objects passed in, so the caller's list sees
                            // isAvailable set too.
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
        return EventStream.create { emitter ->
            upiService.getUpiAvailability(upi, base64, checkSum, ResponseListener { response ->
                if (response is Response.Error) {
                    // Only GPAY and PHONEPE have a deposit channel; any other UPI value is
                    // labelled by its enum name.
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
                        isPackageAvailable("com.google.android.apps.nbu.paisa.user", base64, checkSum)
                            .subscribe { result ->
                                val rawValue = toDepositChannel(upi)?.rawValue ?: upi.name
                                emitter.onNext(listOf(UPIApp(rawValue, false, result)))
                                emitter.onComplete()
                            }
                    } else {
                        isUpiAvailable(upi.name, base64, checkSum)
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
        // Must stay the inverse of toUpi and of the mapping in startPaymentFlow.
        return when (upi) {
            UPI.GPAY -> DepositChannel.GOOGLEPAY
            UPI.PHONEPE -> DepositChannel.PHONEPE
            else -> null
        }
    }

    @JvmStatic
    private fun toUpi(channel: DepositChannel?): UPI? {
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
        // The map keys differ from the local names: vpa and appPkg hold the "base64" and
        // "checksum" values, the same pair the other calls pass as base64 and checkSum.
        val vpa = data.getString("base64") ?: ""
        val appPkg = data.getString("checksum") ?: ""
        val flowId = data.getString("appName") ?: ""
        val isSdkFlow = data.getBoolean("isSdkFlow")

        if (!isSdkFlow) {
            // UPI App Flow
            val reactContext: ReactContext = DreamApplication.getInstance().reactContext
            upiService.getUpiApps(reactContext, vpa, appPkg, UpiAppPaymentListener(promise, flowId))
        } else {
            // SDK Flow
            val scheme = try {
                // An unknown or missing name, such as an empty flowId, throws here and becomes
                // null.
                DepositChannel.valueOf(flowId)
            } catch (_: IllegalArgumentException) {
                null
            }
            val preferredUpi = when (scheme) {
                DepositChannel.GOOGLEPAY -> UPI.GPAY
                DepositChannel.PHONEPE -> UPI.PHONEPE
                else -> null
            }
            // Any channel other than GOOGLEPAY or PHONEPE resolves the promise at once and never
            // reaches the SDK.
            if (preferredUpi == null) {
                promise.resolve(`access$5000`(null, null, 2))
                return
            }
            upiService.getUpiAvailability(preferredUpi, vpa, appPkg, UpiSdkPaymentListener(promise, flowId))
        }
    }

    /**
     * Reads the net banking request, registers the result callback and opens net banking
     * on the current activity.
     */
    @JvmStatic
    private fun payViaNetBanking(data: ReadableMap, promise: Promise) {
        TaskRunner.execute {
            val token = data.getString("base64") ?: ""
            val flowId = data.getString("checksum") ?: ""
            val bankCode = data.getString("bankCode") ?: ""

            prepareNetBankingPayment(token, flowId, bankCode)

            // Registered before net banking starts, so the promise handler is in place when the
            // flow begins.
            PaymentCallbacks.flushReactCallbacks { serviceResponse ->
                promise.resolve(serviceResponse)
            }

            val activity = Dream11ReactBridge.getReactContextRef().get()?.currentActivity
            // With no current activity, net banking is not started and the registered callback
            // stays in place.
            if (activity != null) {
                upiService.startNetBanking(activity, token, flowId, bankCode, 600)
            }
        }
    }
}
