package core

import app.SavedCardRepository
import com.alralin.commons.ErrorResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType

/**
 * Pays with a new card and saves it: the listener gets Loading, then the URL of the bank's ACS
 * page, or the error.
 */
class SaveCardAndPayRequest(
    private val base64Request: String,
    private val checksum: String,
    private val cardDetails: CardDetails,
    private val consentType: ConsentType,
) {
    fun execute(listener: ResponseListener<String>) {
        SavedCardRepository.payAndSaveCard(base64Request, checksum, cardDetails, consentType)
            .map { it?.url ?: throw ErrorResult.unknown() }
            .reportAcsUrl(listener)
    }
}
