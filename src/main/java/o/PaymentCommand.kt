package o

import com.alralin.commons.cards.ConsentType
import unnamed.CommandAction
import unnamed.CommandType

/** The error a recorded command answers with. */
class CommandError(private val code: String, private val message: String) {
    fun code(): String = code
    fun message(): String = message
}

/**
 * A recorded answer: an error, or a payload whose type the command's type and action give. A card
 * deletion's recorded result is the answer itself (PaymentManager.deleteCard reads it so).
 */
open class CommandResponse<T>(private val error: CommandError?, private val payload: T?) {
    fun error(): CommandError? = error
    fun payload(): T? = payload
}

/** One recorded payment command: which instrument, action and key it answers, and how. */
class PaymentCommand<T>(
    private val type: CommandType,
    private val action: CommandAction,
    private val key: String?,
    private val response: CommandResponse<T>
) {
    fun type(): CommandType = type
    fun action(): CommandAction = action
    fun key(): String? = key
    fun response(): CommandResponse<T> = response
}

/** The recorded payload of a wallet or pay-later fetch. */
data class WalletResponse(val isLinked: Boolean?, val isEligible: Boolean?, val balance: Double?)

/** The recorded payload of a BIN lookup. */
data class MockBinInfo(
    val bin: String,
    val brand: String,
    val issuer: String?,
    val src: String?,
    val consentType: ConsentType?,
    val consentMessage: String?
)

/** The recorded result of a card deletion, the deletion's answer. */
data class DeleteCardResult(val isDeleted: Boolean) : CommandResponse<Any?>(null, null)
