/*
 * Wraps Apollo GraphQL response streams so that every failure reaches subscribers as an
 * ErrorResult, and converts mutation payloads into the shared payment and wallet types.
 * handleResponse first swaps a thrown error for mapError's ErrorResult observable, then passes
 * each emitted Response through mapResponse, which either forwards it or turns its GraphQL errors
 * into an ErrorResult. The toPaymentResult extensions copy the same nine fields from each
 * mutation's PaymentResult. toWalletDetails builds WalletDetails from the OTP-with-KYC validation
 * data and decodes the partner meta map with Gson.
 */
package network

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.json.JSONObject

object DependencyNode {

    object Type {

        @JvmStatic
        fun <T> Observable<Response<T>>.handleResponse(): Observable<Response<T>> {
            // onErrorResumeNext sits before switchMap, so errors that mapResponse emits go
            // straight downstream and are not mapped a second time by mapError.
            return this
                    .onErrorResumeNext(Function { error: Throwable ->
                        mapError<T>(error)
                    }).switchMap {
                        // The mapper answers each response with either an observable of that
                        // response or an error observable from mapResponse.
                        mapResponse(it)
                    }

        }

        // Converts Apollo network/HTTP failures into ErrorResult errors
        private fun <T> mapError(error: Throwable): Observable<Response<T>> {
            // A network failure gets the fixed code FE001 with no attempt to read a body.
            if (error is ApolloNetworkException) {
                return errorResultObservable("FE001", "No network connection")
            }
            if (error is ApolloHttpException) {
                // OkHttp's string() consumes the body, so it can be read only once. A missing
                // response or body yields null here.
                val errorResponse = error.rawResponse()?.body?.string()

                try {
                    // A null body falls to the elvis branch and gives the unknown error. A body
                    // without the error object makes let return Unit, which skips the elvis and
                    // ends at the unknown error below.
                    errorResponse?.let {
                        val errObject = getErrorObjectFromErrorResponse(errorResponse)
                        if (errObject != null) {
                            // getString throws when a key is absent, and so does the JSONObject
                            // constructor on a non-JSON body. The catch turns both into the
                            // unknown error. For example,
                            // {"errors":[{"error":{"code":"X1","message":"m"}}]} yields
                            // ErrorResult("X1","m").
                            val errorCode = errObject.getString("code")
                            val errorMsg = errObject.getString("message")
                            return errorResultObservable(errorCode, errorMsg)
                        }
                    } ?: return unknownErrorResultObservable()
                } catch (e: Exception) {
                    return unknownErrorResultObservable()
                }
            }
            return unknownErrorResultObservable()

        }

        // GraphQL-level errors arrive with HTTP 200 and are read from the first error's custom attributes
        private fun <T> mapResponse(it: Response<T>): Observable<Response<T>>? {

            // A response without GraphQL errors is passed on unchanged at the end.
            if (it.hasErrors()) {
                try {
                    val customErrorObject = it.errors?.firstOrNull()?.customAttributes
                            ?: return null;
                    val error = customErrorObject.get("error")

                    // If the error attribute is not a map, code and message both become null and
                    // the result is the unknown error.
                    val customError = error as? Map<*, *>
                    val errorCode: String? = customError?.get("code") as? String
                    val errorMessage: String? = customError?.get("message") as? String

                    // Both strings are required. A code without a message still yields the unknown
                    // error.
                    if (errorCode != null && errorMessage != null) return Observable.error<Response<T>>(ErrorResult(errorCode, errorMessage))
                    else return unknownErrorResultObservable()
                } catch (e: Exception) {
                    return unknownErrorResultObservable()
                }
            }
            return Observable.just(it)

        }

        private fun <T> errorResultObservable(errorCode: String, errorMessage: String): Observable<Response<T>> {
            return Observable.error<Response<T>>(ErrorResult(errorCode, errorMessage))
        }

        private fun <T> unknownErrorResultObservable(): Observable<Response<T>> {
            return Observable.error<Response<T>>(ErrorResult.unknown())
        }

        private fun getErrorObjectFromErrorResponse(errorResponse: String): JSONObject? {
            // The opt methods return null instead of throwing when the errors array, its first
            // element or the nested error object is absent.
            return JSONObject(errorResponse).optJSONArray("errors")?.optJSONObject(0)?.optJSONObject("error")
        }

        @JvmStatic
        fun WalletAutoDebitMutation.PaymentResult.toPaymentResult(): PaymentResult {
            // Arguments are positional, so their order must match PaymentResult's constructor. The
            // five overloads below repeat the same order.
            return PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency);
        }

        @JvmStatic
        fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResult(): PaymentResult {
            return PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency);
        }

        @JvmStatic
        fun AmazonpayOrderMutation.PaymentResult.toPaymentResult(): PaymentResult {
            return PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency);
        }

        @JvmStatic
        fun BnplPayWithOtpMutation.PaymentResult.toPaymentResult(): PaymentResult {
            return PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency);
        }

        @JvmStatic
        fun BnplAutoDebitPayMutation.PaymentResult.toPaymentResult(): PaymentResult {
            return PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency);
        }

        @JvmStatic
        fun WalletCreateOrderMutation.PaymentResult.toPaymentResult(): PaymentResult {
            return PaymentResult(status, statusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency);
        }

        @JvmStatic
        fun WalletValidateOtpWithKycMutation.Data.toWalletDetails(): WalletDetails {
            // Any null link in the safe-call chain leaves walletMetaMap null.
            val walletMetaMap = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.meta
            // The partner meta and its map are optional: without them the details stay null.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val details = (((walletMetaMap as LinkedHashMap<String, Any>?)?.get("map") as LinkedHashMap<String, Any>?)?.let {
                // Serializing the untyped map to JSON and parsing it back fills
                // WalletMetaMapDetails by matching field names.
                val jsonObject = Gson().toJson(it, LinkedHashMap::class.java)
                (Gson().fromJson(jsonObject, WalletMetaMapDetails::class.java))
            });

            // A null isLinked is reported as false. The fifth argument is always true and the
            // sixth always null.
            return WalletDetails(Wallet.ALRALIN, this.walletValidateOtpWithKyc.isLinked ?: false,
                    this.walletValidateOtpWithKyc.balance, this.walletValidateOtpWithKyc.displayMessage,
                    true, null,
                    this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.creditLimitAvailable,
                    this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.debitLimitAvailable,
                    details)

        }
    }
}
