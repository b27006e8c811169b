/*
 * loadCommands parses the commands file into PaymentCommand objects, while command and payload
 * match and convert each entry by its instrument and action. The remaining helpers wrap recorded
 * results or errors as the SDK's Response or return-Intent values. Entries that cannot be matched
 * are dropped without failing the whole load, but a syntax error in the file itself is not caught
 * here.
 */
package o

import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.getReturnIntent
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.react.D11PaymentManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import shared.UpiResponse
import unnamed.CommandAction
import unnamed.CommandType
import java.io.File

/**
 * Reads the recorded payment commands (a JSON array in the app's files, "payment_commands.json":
 * each entry names its "instrument", "action", optional "key" and a "response" holding either an
 * "error" {code, message} or a "payload") and turns them into the SDK's answers.
 */
object ResponseMapper {
    private val gson = Gson()

    @JvmStatic
    fun commandsFile(): File = File(DreamApplication.getInstance().filesDir, "payment_commands.json")

    @JvmStatic
    fun loadCommands(file: File): List<PaymentCommand<*>> {
        // A missing file yields no commands, as does a top-level value that is not an array.
        // Entries that are not objects, or that command rejects, are skipped by mapNotNull.
        if (!file.exists()) return emptyList()
        val root = JsonParser.parseString(file.readText())
        if (!root.isJsonArray) return emptyList()
        return root.asJsonArray.mapNotNull { element -> if (element.isJsonObject) command(element.asJsonObject) else null }
    }

    private fun command(json: JsonObject): PaymentCommand<*>? {
        // Both names must match an enum constant exactly, case included. A missing or unknown
        // instrument or action drops the whole entry.
        val type = CommandType.values().find { it.name == json.get("instrument")?.asString } ?: return null
        val action = CommandAction.values().find { it.name == json.get("action")?.asString } ?: return null
        // A JSON null key is treated the same as an absent one and gives a null key.
        val key = json.get("key")?.takeUnless { it.isJsonNull }?.asString
        val response = json.getAsJsonObject("response") ?: JsonObject()
        val error = response.getAsJsonObject("error")?.let {
            // Either part of a recorded error may be missing; the SDK's unknown code or unknown
            // message fills the gap.
            CommandError(it.get("code")?.asString ?: ErrorResult.UNKNOWN_CODE, it.get("message")?.asString ?: ErrorResult.UNKNOWN_MESSAGE)
        }
        val payload = response.get("payload")?.takeUnless { it.isJsonNull }?.let { payload(type, action, it) }
        // A delete with no error carries its DeleteCardResult directly as the response. Every
        // other entry is wrapped in a CommandResponse, so an error recorded together with a
        // payload keeps both.
        return PaymentCommand(type, action, key, if (error == null && payload is DeleteCardResult) payload else CommandResponse(error, payload))
    }

    /**
     * Converts the payload with Gson according to instrument and action. For example, a CARD FETCH
     * payload becomes a list of SavedCardModel, and any pair not listed is kept as the raw
     * JsonElement.
     */
    private fun payload(type: CommandType, action: CommandAction, json: JsonElement): Any? = when {
        type == CommandType.CARD && action == CommandAction.FETCH ->
            gson.fromJson<List<SavedCardModel>>(json, object : TypeToken<List<SavedCardModel>>() {}.type)
        type == CommandType.CARD && action == CommandAction.FETCH_BIN_INFO -> gson.fromJson(json, MockBinInfo::class.java)
        type == CommandType.CARD && action == CommandAction.DELETE -> gson.fromJson(json, DeleteCardResult::class.java)
        type == CommandType.UPI && action == CommandAction.FETCH -> gson.fromJson(json, UpiResponse::class.java)
        type == CommandType.UPI && action == CommandAction.CHECK_SHOULD_SHOW_SDK -> gson.fromJson(json, D11PaymentManager.UPIApp::class.java)
        // Every action of WALLET or PAY_LATER shares the one WalletResponse shape.
        type == CommandType.WALLET || type == CommandType.PAY_LATER -> gson.fromJson(json, WalletResponse::class.java)
        else -> json
    }

    @JvmStatic
    fun isError(response: CommandResponse<*>): Boolean = response.error() != null

    @JvmStatic
    fun errorResponse(): Response<Nothing> = Response.Error(ErrorResult(ErrorResult.UNKNOWN_CODE, ErrorResult.UNKNOWN_MESSAGE))

    @JvmStatic
    fun errorResponse(error: ErrorResult): Response<Nothing> = Response.Error(error)

    @JvmStatic
    fun <T> successResponse(data: T): Response<T> = Response.Complete(data)

    @JvmStatic
    fun errorIntent(error: ErrorResult?): Intent = getReturnIntent<Any>(null, error)

    @JvmStatic
    fun <T> successIntent(data: T): Intent = getReturnIntent(data, null)

    @JvmStatic
    fun defaultIntent(): Intent = errorIntent(ErrorResult(ErrorResult.UNKNOWN_CODE, ErrorResult.UNKNOWN_MESSAGE))

    /** A recorded error answers as an error; otherwise the recorded link state and balance. */
    @JvmStatic
    fun walletDetails(wallet: Wallet, response: CommandResponse<*>): Response<WalletDetails> {
        val error = response.error()
        if (error != null) return Response.Error(ErrorResult(error.code(), error.message()))
        return Response.Complete(walletResponse(wallet, response))
    }

    @JvmStatic
    fun walletResponse(wallet: Wallet, response: CommandResponse<*>): WalletDetails {
        val recorded = response.payload() as? WalletResponse
        // A payload that is missing or is not a WalletResponse reads as an unlinked wallet with a
        // null balance.
        return WalletDetails(wallet, recorded?.isLinked ?: false, recorded?.balance)
    }

    @JvmStatic
    fun savedCardsResponse(cards: List<SavedCardModel>?): Response<List<SavedCardModel>> = Response.Complete(cards ?: emptyList())

    /**
     * A null result counts as a successful delete.
     */
    @JvmStatic
    fun deleteCardResponse(result: DeleteCardResult?): Response<Boolean> = Response.Complete(result?.isDeleted ?: true)

    /**
     * Only bin, brand, issuer, src and the consent fields come from the recording. The two slots
     * after issuer both get CardLengthDefaults.cvvLength, and the card lengths come from the
     * defaults. A missing consent type falls back to NONE and a missing message to an empty
     * string.
     */
    @JvmStatic
    fun binInfoResponse(info: MockBinInfo): Response<BinInfo> = Response.Complete(
        BinInfo(
            info.bin,
            BinMetaData(
                info.brand, info.issuer, CardLengthDefaults.cvvLength(), CardLengthDefaults.cvvLength(),
                CardLengthDefaults.minCardLength(), CardLengthDefaults.maxCardLength(), info.src
            ),
            info.issuer,
            null,
            null,
            false,
            ConsentData(info.consentType ?: ConsentType.NONE, info.consentMessage ?: "", null, null, null, null, null, null, null, false)
        )
    )

    /** The recorded apps as the SDK's UPI apps: each name stands for its display name. */
    @JvmStatic
    fun upiAppsResponse(response: UpiResponse): Response<UpiAppsResponse> = Response.Complete(
        UpiAppsResponse(response.apps.orEmpty().map { UpiApp("", "", it.appName, null) })
    )

    @JvmStatic
    fun upiAvailabilityResponse(app: D11PaymentManager.UPIApp): Response<UpiAvailability> {
        // Any name other than PHONEPE, including null, is treated as GPAY.
        val upi = if (app.appName == "PHONEPE") UPI.PHONEPE else UPI.GPAY
        // isAvailable drives both the flag and the code, so an unavailable app reports
        // APP_NOT_INSTALLED.
        val code = if (app.isAvailable) AvailabilityCode.SUCCESS else AvailabilityCode.APP_NOT_INSTALLED
        return Response.Complete(UpiAvailability(upi, app.isAvailable, code))
    }
}
