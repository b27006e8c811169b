package core

import app.SavedCardRepository
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.ConsentType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Pays with a saved card and its CVV: the listener gets Loading, then the URL of the bank's ACS
 * page, or the error.
 */
class AcsRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cvv: String,
    private val cardToken: String,
    private val consentType: ConsentType,
) {
    fun execute(listener: ResponseListener<String>) {
        SavedCardRepository.payWithCard(base64Request, checksum, cvv, cardToken, consentType)
            .map { it?.url ?: throw ErrorResult.unknown() }
            .reportAcsUrl(listener)
    }
}

/** Runs a card payment off the main thread: the listener gets Loading, then the ACS page's URL, or the error. */
internal fun Observable<String>.reportAcsUrl(listener: ResponseListener<String>) {
    subscribeOn(Schedulers.io())
        .doOnSubscribe { listener.onEvent(Response.Loading) }
        .subscribe(
            { listener.onEvent(Response.Complete(it)) },
            { listener.onEvent(Response.Error(it)) })
}
