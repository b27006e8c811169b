package core

import android.content.Context
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.lib.dreampay.R
import java.util.Locale

/**
 * The card screens' pay button text. Saving alone reads "Save card"; paying shows the amount in
 * rupees, and says the card is saved too when a new card is paid with a consent other than NONE.
 */
object PayButtonLabel {

    fun build(context: Context, flow: CardConsentFlowEnum, consentType: ConsentType, amount: Double): String {
        if (flow == CardConsentFlowEnum.ADD_CARD) {
            return context.getString(R.string.dpay_save_card)
        }
        // Whole amounts show no paise: 250.0 reads "250", 99.5 reads "99.50".
        val text = String.format(Locale.US, if (amount % 1 == 0.0) "%.0f" else "%.2f", amount)
        return if (flow == CardConsentFlowEnum.ADD_CARD_AND_PAY && consentType != ConsentType.NONE) {
            context.getString(R.string.dpay_save_and_pay_amount, text)
        } else {
            context.getString(R.string.dpay_pay_amount, text)
        }
    }
}
