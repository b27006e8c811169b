package com.app.dream11.react

import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.SavedCardModel
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import o.DefaultPaymentService
import o.InspectableProperty.FlagEntry
import o.IntentSenderRequest
import o.MockPaymentService
import o.PaymentConfig
import o.PaymentService
import o.ReactMaps

object D11PaymentManager {
    private var seed = 0L

    /**
     * Object initializers run top to bottom, so initialize() runs before paymentConfig and
     * paymentService below are assigned.
     */
    init {
        initialize()
    }

    private val paymentConfig: PaymentConfig = FlagEntry.Instrument.values().`ah$a`()

    /**
     * Chosen once when the object is first loaded; the mock or default choice does not change
     * afterwards.
     */
    @JvmStatic
    val paymentService: PaymentService = createPaymentService()

    // Automator builds use the mock service when the config enables it
    private fun createPaymentService(): PaymentService {
        val isAutomatorBuild: Boolean = IntentSenderRequest.Builder.values
        if (isAutomatorBuild && paymentConfig.isMockPaymentEnabled()) {
            return MockPaymentService()
        }
        return DefaultPaymentService(FlagEntry.Instrument.values().`ah$a`())
    }

    @JvmStatic
    fun loadSavedCards(base64: String, checkSum: String, callback: Promise) {
        paymentService.getSavedCards(base64, checkSum, object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                // Loading events are ignored, so the promise settles only once, on Complete or
                // Error, and is never rejected.
                when (response) {
                    is Response.Complete -> callback.resolve(savedCardsToArray(response.data))
                    is Response.Loading -> {}
                    // An error resolves with an empty list
                    is Response.Error -> callback.resolve(ReactMaps.createArray())
                }
            }
        })
    }

    @JvmStatic
    fun fetchSavedCards(base64: String, checkSum: String, callback: Promise) {
        // Unlike loadSavedCards, a result is wrapped as {"data": [...]} and an error resolves with
        // an error map instead of an empty list.
        paymentService.getSavedCards(base64, checkSum, object : ResponseListener<List<SavedCardModel>> {
            override fun onEvent(response: Response<List<SavedCardModel>>) {
                when (response) {
                    is Response.Complete -> callback.resolve(
                        ReactMaps.createMap("data" to savedCardsToArray(response.data))
                    )
                    is Response.Loading -> {}
                    is Response.Error -> callback.resolve(errorToMap(response.throwable as ErrorResult))
                }
            }
        })
    }

    /**
     * Keeps list order; an empty list yields an empty array. isExpired is always false,
     * isAvailable is sent as the string "true" or "false", and artwork holds exactly one icon.
     */
    private fun savedCardsToArray(list: List<SavedCardModel>): WritableNativeArray {
        val array: WritableNativeArray = ReactMaps.createArray()
        for (model in list) {
            array.pushMap(
                ReactMaps.createMap(
                    "issuer" to model.issuer,
                    "cardNumber" to model.cardNumber,
                    "nameOnCard" to model.nameOnCard,
                    "token" to model.cardToken,
                    "expiry" to ReactMaps.createMap(
                        "year" to model.expiryYear,
                        "month" to model.expiryMonth,
                        "isExpired" to false
                    ),
                    "type" to ReactMaps.createMap(
                        "name" to model.cardType,
                        "artwork" to ReactMaps.createMapArray(
                            arrayOf(ReactMaps.createMap("src" to model.cardIcon))
                        )
                    ),
                    "category" to model.category,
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
        // Both outcomes resolve the promise; the caller tells them apart by the map contents.
        paymentService.deleteSavedCard(base64, checkSum, cardToken, object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) {
                when (response) {
                    is Response.Complete -> callback.resolve(successToMap(response.data))
                    is Response.Loading -> {}
                    is Response.Error -> callback.resolve(throwableToMap(response.throwable))
                }
            }
        })
    }

    /**
     * Expects an ErrorResult; the cast throws ClassCastException for any other Throwable.
     */
    private fun throwableToMap(error: Throwable): WritableNativeMap {
        return errorToMap(error as ErrorResult)
    }

    private fun successToMap(success: Boolean): WritableNativeMap {
        return wrapResponse(ReactMaps.createMap("success" to success))
    }
}
