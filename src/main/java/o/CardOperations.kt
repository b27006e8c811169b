/*
 * Exposes static entry points for card work: saving a card, fetching one or all saved cards,
 * deleting a card token, checking a card BIN, and opening the card web view screens. Each
 * listener-based method subscribes to a CardRepository stream that runs on the io scheduler and
 * delivers results on the Android main thread. The stream is turned into Response.Loading,
 * Response.Complete or Response.Error for the listener. The BIN check instead returns its
 * Observable unsubscribed and reads the GraphQL client through the lazy solver. The launch methods
 * only build an intent and start an activity for result with the caller's request code.
 */
package o

import android.app.Activity
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.graphql.api.CardBinEligibilityQuery
import com.alralin.graphql.api.SaveCardMutation
import io.reactivex.Observable
import app.SavedCardRepository as CardRepository
import o.SavedCardMapper as CardAdapter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.IoSchedulers
import o.UiSchedulers

object CardOperations {

    /**
     * Holds the client that solver reads; IoSchedulerProvider, which calls
     * NetworkClient.graphQlInterface, is passed in here rather than invoked.
     */
    private val lazyGraphQlInterface: Lazy<GraphQlInterface> =
            lazy(IoSchedulerProvider)

    /**
     * The first read of solver builds the client through lazyGraphQlInterface, and later reads
     * reuse that instance because Kotlin lazy caches its value.
     */
    private val solver: GraphQlInterface
        get() = lazyGraphQlInterface.value

    @JvmStatic
    fun saveCard(
            base64Request: String,
            checksum: String,
            cardDetails: CardDetails,
            consentType: ConsentType,
            listener: ResponseListener<String>) {
        // doOnSubscribe sits below subscribeOn, so Loading and the save-request event fire on the
        // thread that calls saveCard before the request starts; success and error then arrive on
        // the main thread.
        CardRepository.saveCard(base64Request, checksum, cardDetails, consentType, null).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { reportLoading(base64Request, listener) }
                .subscribe(
                        { data -> reportSaveComplete(base64Request, listener, data) },
                        { e -> reportSaveError(listener, e) })
    }

    /**
     * Unlike the one-argument overload, this overload also pushes the save-card request event
     * built from the decoded base64Request.
     */
    private fun reportLoading(base64Request: String, listener: ResponseListener<String>) {
        CardEventOperations.pushEventForSaveCardRequest(base64Request.asAuthModel())
        listener.onEvent(Response.Loading)
    }

    /**
     * The success event is pushed first, and then the listener receives only the token string
     * taken from the mutation result.
     */
    private fun reportSaveComplete(
            base64Request: String,
            listener: ResponseListener<String>,
            data: SaveCardMutation.Data) {
        CardEventOperations.pushEventForSaveCardSuccess(base64Request.asAuthModel())
        listener.onEvent(Response.Complete(data.saveCard.token))
    }

    private fun reportSaveError(listener: ResponseListener<String>, e: Throwable) {
        listener.onEvent(Response.Error(e))
    }

    @JvmStatic
    fun launchCardWebView(
            activity: Activity,
            requestCode: Int,
            base64Request: String,
            checksum: String,
            firstExtra: String?,
            secondExtra: String?,
            cardDetails: CardDetails,
            consentType: ConsentType) {
        // The literal "others" is passed in the slot after secondExtra. The result returns through
        // the activity's onActivityResult under requestCode.
        activity.startActivityForResult(
                CardWebViewActivity.createSaveCardIntent(
                        activity,
                        base64Request,
                        checksum,
                        firstExtra,
                        secondExtra,
                        "others",
                        cardDetails,
                        consentType), requestCode)
    }

    @JvmStatic
    fun getSavedCardDetails(
            base64Request: String,
            checksum: String,
            cardToken: String,
            listener: ResponseListener<SavedCardDetails>) {
        // Follows the same threading as saveCard, but Loading is reported without pushing any
        // event, and the fetched details reach the listener unchanged.
        CardRepository.getSavedCardDetail(base64Request, checksum, cardToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { reportLoading(listener) }
                .subscribe(
                        { details -> reportDetailsComplete(listener, details) },
                        { e -> reportError(listener, e) })
    }

    private fun reportLoading(listener: ResponseListener<SavedCardDetails>) {
        listener.onEvent(Response.Loading)
    }

    private fun reportDetailsComplete(
            listener: ResponseListener<SavedCardDetails>, details: SavedCardDetails) {
        listener.onEvent(Response.Complete(details))
    }

    private fun reportError(listener: ResponseListener<SavedCardDetails>, e: Throwable) {
        listener.onEvent(Response.Error(e))
    }

    @JvmStatic
    fun launchSavedCardWebView(
            activity: Activity,
            requestCode: Int,
            base64Request: String,
            checksum: String,
            firstExtra: String?,
            secondExtra: String?,
            thirdExtra: String?,
            cvv: String,
            cardToken: String,
            consentType: ConsentType) {
        // cardToken is passed before cvv here, the reverse of this method's parameter order; keep
        // them aligned with createAcsIntent.
        activity.startActivityForResult(
                CardWebViewActivity.createAcsIntent(
                        activity,
                        base64Request,
                        checksum,
                        firstExtra,
                        secondExtra,
                        thirdExtra,
                        cardToken,
                        cvv,
                        consentType), requestCode)
    }

    @JvmStatic
    fun checkCardBinEligibility(
            base64Request: String,
            checksum: String,
            cardBin: String,
            paymentFlow: BinDetailsPaymentFlow):
            Observable<BinInfo?> {

        // Decodes base64Request here to get the merchant and account keys sent with the query;
        // binInfoFor decodes it again for the event.
        val model = base64Request.asAuthModel()

        // No subscribeOn is applied here, so the caller decides where the subscription happens.
        // The map step, with its event push, runs on the main thread.
        return solver.getCardBinEligibility(
                model.merchantKey,
                model.accountKey,
                cardBin,
                checksum,
                base64Request,
                paymentFlow)
                .observeOn(AndroidSchedulers.mainThread())
                .map { data -> binInfoFor(base64Request, data) }
    }

    // Reports the eligibility request only when bin info was found.
    private fun binInfoFor(base64Request: String, value: CardBinEligibilityQuery.Data): BinInfo? {
        val binInfo = CardAdapter.toCardBinInfo(value.cardBinDetails)
        if (binInfo != null) {
            CardEventOperations.pushEventForEligibilityRequest(base64Request.asAuthModel(), binInfo)
        }
        return binInfo
    }

    @JvmStatic
    fun verifyCard(
            base64Request: String,
            checksum: String,
            cardToken: String,
            listener: ResponseListener<Boolean>) {
        // The token goes to deleteCard. Any successful completion is reported as Complete(true),
        // so the listener never receives false; failures arrive only as Error.
        CardRepository.deleteCard(base64Request, checksum, cardToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { reportVerifyLoading(listener) }
                .subscribe({ reportVerifyComplete(listener) }, { e -> reportVerifyError(listener, e) })
    }

    private fun reportVerifyLoading(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Loading)
    }

    private fun reportVerifyComplete(listener: ResponseListener<Boolean>) {
        listener.onEvent(Response.Complete(true))
    }

    private fun reportVerifyError(listener: ResponseListener<Boolean>, e: Throwable) {
        listener.onEvent(Response.Error(e))
    }

    @JvmStatic
    fun listSavedCards(
            base64Request: String,
            checksum: String,
            listener: ResponseListener<List<SavedCardModel>>) {
        // An empty list is reported as Complete with that empty list, not as an error.
        CardRepository.getSavedCardsList(base64Request, checksum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { reportListLoading(listener) }
                .subscribe(
                        { list -> reportListComplete(listener, list) },
                        { e -> reportListError(listener, e) })
    }

    private fun reportListLoading(listener: ResponseListener<List<SavedCardModel>>) {
        listener.onEvent(Response.Loading)
    }

    private fun reportListComplete(
            listener: ResponseListener<List<SavedCardModel>>, list: List<SavedCardModel>) {
        listener.onEvent(Response.Complete(list))
    }

    private fun reportListError(listener: ResponseListener<List<SavedCardModel>>, e: Throwable) {
        listener.onEvent(Response.Error(e))
    }

    /**
     * Makes no request and only returns whatever the mapper builds from the saved details and cvv,
     * including null.
     */
    @JvmStatic
    fun toCardDetails(savedCardDetails: SavedCardDetails, cvv: String): CardDetails? {
        return CardAdapter.toCardDetails(savedCardDetails, cvv)
    }
}
