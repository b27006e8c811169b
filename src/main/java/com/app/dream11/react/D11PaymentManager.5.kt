package com.app.dream11.react

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import o.ActivityResultDispatcher
import o.PaymentAnalytics
import o.PaymentClient
import o.runSafely
import o.trackEvent
import o.writableNativeMapOf

class D11PaymentManager {

    companion object {
        val instance = D11PaymentManager()

        private val barHelper: PaymentAnalytics
        private val spinHelper: PaymentClient

        // Reports which of the payment auth parameters arrived blank
        @JvmStatic
        private fun checkAndTrackPaymentAuthParams(base64: String, checksum: String, bankCode: String) {
            // The blank check and event tracking run inside runSafely.
            runSafely {
                // Tracking happens only when at least one value is blank; each flag records
                // blankness, e.g. a blank checksum alone sends base64=false, checksum=true,
                // bankCode=false.
                if (base64.isBlank() || checksum.isBlank() || bankCode.isBlank()) {
                    val properties = LinkedHashMap<String, Any>()
                    properties["base64"] = base64.isBlank()
                    properties["checksum"] = checksum.isBlank()
                    properties["bankCode"] = bankCode.isBlank()
                    barHelper.trackEvent("PaymentAuthError", properties)
                }
            }
        }

        @JvmStatic
        fun payViaCard(data: ReadableMap, callback: Promise) {
            // Missing keys become empty strings, so the client receives "" rather than null.
            val base64Str = data.getString("base64") ?: ""
            val checksumStr = data.getString("checksum") ?: ""
            val pan = data.getString("cardToken") ?: ""
            val cvvNum = data.getString("cvv") ?: ""
            val consent = data.getString("consentType") ?: ""

            // A consent string that names no ConsentType constant, including an empty one, falls
            // back to ConsentType.NONE; the name must match the constant's case exactly.
            val consentTypeEnum = try { java.lang.Enum.valueOf(ConsentType::class.java, consent) } catch (e: IllegalArgumentException) { null } ?: ConsentType.NONE

            // The activity is taken from the current React context each time, because the one from
            // an earlier call may be gone.
            val reactCtx = Dream11ReactBridge.getReactContextRef().get()
            val activityObj = reactCtx?.currentActivity ?: return
            val requestCardId = 909

            // The listener ignores results for other request codes, so requestCardId must stay
            // equal to the code passed to payWithSavedCard below.
            ActivityResultDispatcher.setResultListener { requestCode, resultCode, data ->
                if (requestCode == requestCardId) {
                    if (resultCode == Activity.RESULT_OK) {
                        // Success is reported as the boolean "isSuccess", unlike saveAndPay, which
                        // sends the string "true" under "success".
                        callback.resolve(toResultMap(writableNativeMapOf("isSuccess" to true)))
                    } else {
                        callback.resolve(resultFromIntent(data))
                    }
                }
            }

            spinHelper.payWithSavedCard(activityObj, requestCardId, base64Str, checksumStr, cvvNum, pan, consentTypeEnum)
        }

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

            val rCtx = Dream11ReactBridge.getReactContextRef().get() ?: return
            val atvObj = rCtx.currentActivity ?: return
            val intCode = 899

            // Only results for intCode are handled; this code must match the one given to
            // saveCardAndPay.
            ActivityResultDispatcher.setResultListener { code, resCode, intentData ->
                if (code == intCode) {
                    if (resCode == Activity.RESULT_OK) {
                        promise.resolve(toResultMap(writableNativeMapOf("success" to "true")))
                    } else {
                        promise.resolve(resultFromIntent(intentData))
                    }
                }
            }

            // Unknown or empty consent names map to ConsentType.NONE, as in payViaCard.
            val tokVal = try { java.lang.Enum.valueOf(ConsentType::class.java, tokenVal) } catch (e: IllegalArgumentException) { null } ?: ConsentType.NONE
            spinHelper.saveCardAndPay(atvObj, intCode, base, check, cardInfo, tokVal)
        }

        @JvmStatic
        private fun fetchBinInfo(map: ReadableMap, promise: Promise) {
            val base64Data = map.getString("base64") ?: ""
            val checksumData = map.getString("checksum") ?: ""
            val cardNumData = map.getString("cardNumber") ?: ""

            spinHelper.fetchBinDetails(base64Data, checksumData, cardNumData, BinDetailsPaymentFlow.NORMAL,
                object : ResponseListener {
                    override fun onEvent(response: Response) {
                        // Loading updates are ignored; the promise settles only on Error or
                        // Complete.
                        if (response is Response.Loading) {
                        } else if (response is Response.Error) {
                            val err = response.throwable
                            promise.resolve(errorResultToMap(err as ErrorResult))
                        } else if (response is Response.Complete) {
                            val binResponse = response.data as BinInfo

                            // When the know-more data or its lists are null, these arrays are sent
                            // empty rather than null.
                            val longMsgArr = WritableNativeArray()
                            binResponse.consentData.tokenisationKnowMoreData?.longMessages?.forEach { longMsgArr.pushString(it) }
                            val pointerArr = WritableNativeArray()
                            binResponse.consentData.tokenisationKnowMoreData?.bulletPointers?.forEach { pointerArr.pushString(it) }

                            // If health is null, the message, disablePayment, shouldBlock, icon
                            // and textColor values are all null.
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

                            promise.resolve(toResultMap(result))
                        }
                    }
                })
        }

        @JvmStatic
        fun submitAuth(data: ReadableMap, promise: Promise) {
            // Absent base64 or checksum values are sent as empty strings.
            spinHelper.submitRequest(
                data.getString("base64") ?: "",
                data.getString("checksum") ?: "",
                object : ResponseListener {
                    override fun onEvent(response: Response) {
                        if (response is Response.Complete) {
                            promise.resolve(toResultMap(writableNativeMapOf("success" to true)))
                        } else if (response is Response.Error) {
                            val thr = response.throwable
                            // A throwable that is not an ErrorResult is passed on as null.
                            promise.resolve(errorResultToMap(thr as? ErrorResult))
                        }
                    }
                }
            )
        }
    }
}
