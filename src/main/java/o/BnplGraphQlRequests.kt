/*
 * Wraps BNPL GraphQL calls as RxJava Observables that are all built the same way. The encoded
 * request string is turned into an auth model, and the model's merchant key, account key and
 * customer fields are copied into the call's arguments. The original request string and checksum
 * are forwarded alongside. All calls share one interface obtained lazily from NetworkClient, so
 * the first call also builds the HTTP client. Each Observable only sets
 * subscribeOn(Schedulers.io()), so callers must switch threads themselves before touching UI.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object BnplGraphQlRequests {
    /**
     * Resolved on first use, so nothing is built until a request method runs. Kotlin's default
     * lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val graphQlInterface by lazy { NetworkClient.graphQlInterface }

    /**
     * Asks whether the request's customer may use the given BNPL provider for the request's
     * amount. It is the only method here that returns the whole response data instead of one
     * nullable field.
     */
    fun eligibility(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
    ): Observable<BnplEligibilityQuery.Data> {
        val authModel = base64Request.asAuthModel()
        // Input.fromNullable marks email, phone and meta as defined even when null, so a missing
        // email is sent as an explicit null rather than left out. The customer id is passed as is.
        return graphQlInterface
            .getBnplEligibility(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(
                    email = Input.fromNullable(authModel.customer.email),
                    phone = Input.fromNullable(authModel.customer.phone),
                    id = authModel.customer.id,
                    meta = Input.fromNullable(authModel.customer.meta)
                ),
                bnplName = bnplName,
                amount = authModel.amount,
                checksum = checksum,
                base64Request = base64Request
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlinks the customer from the given BNPL provider; unlike the payment calls, it sends no
     * amount, order number or callback URLs.
     */
    fun unlinkBnpl(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser?> {
        val authModel = base64Request.asAuthModel()
        return graphQlInterface.bnplUnlinkUser(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta)
            ),
            bnplName = bnplName,
            checksum = checksum,
            base64Request = base64Request
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Starts a BNPL payment for the request's order number and amount, forwarding offerTags as
     * given, null included.
     */
    fun initiatePayment(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        offerTags: List<String>?,
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment?> {
        val authModel = base64Request.asAuthModel()
        // A null orderNumber is sent as an empty string. Input.optional leaves out a null callback
        // URL, so if postPaymentUrl has success set but failure null, only success is sent. If
        // postPaymentUrl itself is null, neither is sent, and the third callback field is always
        // absent.
        return graphQlInterface.bnplInitiatePayment(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            orderNumber = authModel.orderNumber.orEmpty(),
            amount = authModel.amount,
            postPaymentUrl = PaymentCallbackInput(
                Input.optional(authModel.postPaymentUrl?.failure),
                Input.optional(authModel.postPaymentUrl?.success),
                Input.absent()
            ),
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta)
            ),
            bnplName = bnplName,
            offerTags = offerTags,
            base64Request = base64Request,
            checksum = checksum,
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * The interface names the request string and checksum arguments base64String and checkSum
     * here, unlike initiatePayment. They still carry the same values, and transactionRefNo is
     * forwarded unchanged as transactionRefNumber.
     */
    fun initiatePaymentResendOtp(
        bnplName: BNPL,
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp?> {
        val authModel = base64Request.asAuthModel()
        return graphQlInterface.bnplInitiatePaymentResendOtp(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta)
            ),
            bnplName = bnplName,
            transactionRefNumber = transactionRefNo,
            base64String = base64Request,
            checkSum = checksum,
        )
            .subscribeOn(Schedulers.io())
    }

    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp?> {
        val authModel = base64Request.asAuthModel()
        // otp, transactionRefNo, bnplName, merchant key and account key are passed by position, so
        // their order must match the interface's parameters. otp and transactionRefNo are both
        // strings, so swapping them would still compile.
        return graphQlInterface.bnplPayWithOtp(
            otp, transactionRefNo,
            bnplName, authModel.merchantKey, authModel.accountKey,
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta)
            ),
            base64String = base64Request,
            checkSum = checksum,
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Uses the same argument mapping as initiatePayment but calls the auto-debit mutation,
     * including the empty-string order number and the optional callback URLs.
     */
    fun autoDebitPay(
        bnplName: BNPL,
        base64Request: String,
        checksum: String,
        offerTags: List<String>?,
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay?> {
        val authModel = base64Request.asAuthModel()
        return graphQlInterface.bnplAutoDebitPay(
            merchantKey = authModel.merchantKey,
            accountKey = authModel.accountKey,
            orderNumber = authModel.orderNumber.orEmpty(),
            amount = authModel.amount,
            postPaymentUrl = PaymentCallbackInput(
                Input.optional(authModel.postPaymentUrl?.failure),
                Input.optional(authModel.postPaymentUrl?.success),
                Input.absent()
            ),
            customer = Customer(
                email = Input.fromNullable(authModel.customer.email),
                phone = Input.fromNullable(authModel.customer.phone),
                id = authModel.customer.id,
                meta = Input.fromNullable(authModel.customer.meta)
            ),
            bnplName = bnplName,
            offerTags = offerTags,
            base64Request = base64Request,
            checksum = checksum,
        )
            .subscribeOn(Schedulers.io())
    }
}
