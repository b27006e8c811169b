/*
 * Wraps the saved-card GraphQL calls. Each method decodes the base64 request with asAuthModel to
 * get the merchant key, account key, customer id and amount. It then passes these, with the
 * unchanged base64 string and checksum, to the shared GraphQlInterface. The list and detail reads
 * map raw responses into domain models through CardAdapter. The three pay or save mutations move
 * delivery to the Android main thread, while list, detail and delete deliver on whatever scheduler
 * the interface emits on. Only the lazily created interface is held as state, so calls need no
 * particular order.
 */
package app

import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.PayAndSaveCardMutation
import com.alralin.graphql.api.PayWithCardMutation
import com.alralin.graphql.api.SaveCardMutation
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import o.CardEventOperations
import o.GraphQlInterface
import o.NetworkClient
import o.SavedCardMapper as CardAdapter
import io.reactivex.Observable
import o.UiSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers

// Saved-card requests; Instrument maps a response, values(UiSchedulers.values()) sets the scheduler to subscribe on
object SavedCardRepository {
    /**
     * Resolved from NetworkClient on first access rather than when the object loads, and reused by
     * every later call.
     */
    private val graphQlInterface: GraphQlInterface by lazy { NetworkClient.graphQlInterface }

    /**
     * Emits the customer's saved cards as converted by CardAdapter.toListOfSavedCardDomain. The
     * amount from the decoded request is sent along with the keys and customer id.
     */
    fun getSavedCardsList(base64: String, checksum: String):
            Observable<List<SavedCardModel>> {
        val authModel = base64.asAuthModel()

        return graphQlInterface.getSavedCardsList(
                authModel.merchantKey,
                authModel.accountKey,
                authModel.customer.id,
                authModel.amount,
                base64,
                checksum)
            .map { cards -> CardAdapter.toListOfSavedCardDomain(cards.savedCards) }
    }

    fun payWithCard(base64: String, checksum: String, cvv: String, cardToken: String, consentType: ConsentType):
            Observable<PayWithCardMutation.PayWithCardToken?> {
        val authModel = base64.asAuthModel()
        // Customer fields after the id are built with Input.fromNullable(null), which in Apollo
        // marks them as defined with a null value. Input.absent(), used by payAndSaveCard and
        // saveCard, leaves them out of the variables instead. A missing order number or
        // post-payment URL becomes an empty string, e.g. a null postPaymentUrl gives successUrl
        // "".
        return graphQlInterface.payWithCard(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(
                        authModel.customer.id,
                        Input.fromNullable(null),
                        Input.fromNullable(null),
                        Input.fromNullable(null)
                ),
                orderNumber = authModel.orderNumber.orEmpty(),
                cardToken = cardToken,
                amount = authModel.amount,
                cvv = cvv,
                checksum = checksum,
                base64Request = base64,
                consentType = consentType,
                successUrl = authModel.postPaymentUrl?.success.orEmpty(),
                failureUrl = authModel.postPaymentUrl?.failure.orEmpty()
        )
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSavedCardDetail(base64: String, checksum: String, cardToken: String):
            Observable<SavedCardDetails> {
        val authModel = base64.asAuthModel()
        // The card token goes into the request and is also handed to the adapter, so the resulting
        // SavedCardDetails is built from both the token and the response.
        return graphQlInterface.getSavedCardDetail(
                authModel.merchantKey,
                authModel.accountKey,
                authModel.customer.id,
                cardToken,
                checksum,
                base64
        )
            .map { CardAdapter.toSavedCardDetails(cardToken, it) }
    }

    fun payAndSaveCard(base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType):
            Observable<PayAndSaveCardMutation.PayAndSaveCard?> {
        val authModel = base64.asAuthModel()
        // Takes a full CardDetails rather than a token. Number, name, nickname and cvv pass
        // straight through, and the expiry year and month become strings via toString. A null
        // order number or null URLs fall back to "" through the elvis operator, the same result
        // orEmpty gives in payWithCard.
        return graphQlInterface.payAndSaveCard(
                customer = Customer(
                        authModel.customer.id,
                        Input.absent(),
                        Input.absent(),
                        Input.absent()
                ),
                nameOnCard = cardDetails.nameOnCard,
                orderId = authModel.orderNumber ?: "",
                amount = authModel.amount,
                cvv = cardDetails.cvv,
                checkSum = checksum,
                base64String = base64,
                accountKey = authModel.accountKey,
                merchantKey = authModel.merchantKey,
                cardNumber = cardDetails.cardNumber,
                nickname = cardDetails.nickName,
                expiry = CardExpiryInput(
                        cardDetails.year.toString(),
                        cardDetails.month.toString()
                ),
                consentType = consentType,
                successUrl = authModel.postPaymentUrl?.success?: "",
                failureUrl = authModel.postPaymentUrl?.failure?: ""
        ).observeOn(AndroidSchedulers.mainThread())
    }

    fun saveCard(base64Request: String, checksum: String,
                 cardDetails: CardDetails, consentType: ConsentType, landingSource: String?):
            Observable<SaveCardMutation.Data> {
        val authModel = base64Request.asAuthModel()

        // Saves without paying, so no amount, cvv or order number is sent. landingSource is
        // forwarded as given, including null.
        return graphQlInterface.saveCard(
                        authModel.merchantKey,
                        authModel.accountKey,
                        cardDetails.cardNumber,
                        cardDetails.nameOnCard,
                        cardDetails.nickName,
                        Customer(
                                authModel.customer.id,
                                Input.absent(),
                                Input.absent(),
                                Input.absent()
                        ),
                        CardExpiryInput(
                                cardDetails.year.toString(),
                                cardDetails.month.toString()
                        ),
                        checksum,
                        base64Request,
                        consentType,
                        landingSource)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteCard(base64Request: String, checksum: String, cardToken: String):
            Observable<String> {
        val authModel = base64Request.asAuthModel()
        // The delete event is sent in doOnSubscribe, so it fires once per subscription, before any
        // response arrives and whether or not the request succeeds. The emitted value is the
        // message from the response.
        return graphQlInterface.deleteCard(
                authModel.merchantKey,
                authModel.accountKey,
                authModel.customer.id,
                cardToken,
                checksum = checksum,
                base64String = base64Request
        )
            .doOnSubscribe { CardEventOperations.sendDeleteCardEvent(authModel, cardToken) }
            .map { it!!.message }
    }
}
