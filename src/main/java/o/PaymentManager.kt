/*
 * Implements PaymentApi by answering every call from recorded commands that ResponseMapper loads
 * from a single commands file. Each method posts a block to Dispatcher. Inside that block,
 * findCommand picks the first command with the wanted type, action and optional key, and
 * ResponseMapper.isError on its response chooses the branch. Listener-style methods end with one
 * onEvent call on each path that completes. Activity-style methods instead invoke the callback
 * held by ActivityResultHolder with the request code, a result code and an intent. A local handled
 * flag sends any path that did not reply to a default errorResponse or RESULT_CANCELED reply.
 */
package o

import android.app.Activity
import android.content.Context
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.react.D11PaymentManager
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import unnamed.CommandAction
import unnamed.CommandType
import shared.UpiResponse
import java.io.File

/**
 * Payment API answered from recorded commands. Each method finds the command
 * matching its type, action and optional key, then answers the listener or the
 * shared ActivityResultHolder callback. When no command is found it answers with
 * a ResponseMapper default (error response / default intent).
 */
class PaymentManager() : PaymentApi {
    /**
     * Resolved once when the manager is built. findCommand hands this same file to
     * ResponseMapper.loadCommands on every lookup, so no command list is kept in this class.
     */
    private val commandsFile: File = ResponseMapper.commandsFile()

    /**
     * Builds its answer with walletDetails from the WALLET FETCH command keyed by the wallet's
     * enum name. It never checks isError, so an error response is passed to walletDetails
     * unchanged; only a missing command produces the default errorResponse.
     */
    override fun getWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        // Both the lookup and the reply run inside the posted block, not in the calling frame, so
        // the listener is never called directly from this method body.
        Dispatcher.post {
            // handled stays false only when no reply was sent; the check after the lookup uses it
            // to send exactly one fallback answer.
            var handled = false
            val command = this.findCommand(type = CommandType.WALLET, action = CommandAction.FETCH, key = wallet.name)
            if (command != null) {
                listener.onEvent(ResponseMapper.walletDetails(wallet, command.response()))
                handled = true
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    /**
     * Reports through the ActivityResultHolder callback rather than a listener. The WALLET LINK
     * command is matched on the wallet's enum name, ignoring case.
     */
    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        Dispatcher.post {
            var handled = false
            // The try covers the lookup and every callback call. Any Exception, including one
            // thrown from inside a callback after it was invoked, ends in the catch block's
            // RESULT_CANCELED reply, so the callback can be invoked twice.
            try {
                val command = this.findCommand(type = CommandType.WALLET, action = CommandAction.LINK, key = wallet.name)
                if (command != null) {
                    if (ResponseMapper.isError(command.response())) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            val err = command.response().error()
                            // Unlike the other activity-style methods, a missing error object
                            // still counts as handled here: errorIntent receives null instead of
                            // the flow dropping to the default intent.
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(if (err != null) ErrorResult(err.code(), err.message()) else null))
                            handled = true
                        }
                    } else {
                        val cb2 = ActivityResultHolder.callback()
                        if (cb2 != null) {
                            // The success intent carries the walletResponse mapped from the
                            // command response, not the plain true flag that the payment methods
                            // send.
                            cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(ResponseMapper.walletResponse(wallet, command.response())))
                            handled = true
                        }
                    }
                    if (handled) {
                        // return@post leaves only the posted lambda. Without it, the fallback
                        // below would send a second, cancelling reply after the success or error
                        // reply.
                        return@post
                    }
                }
                // Reached when no command matched or when the holder had no callback. The holder
                // is read again here, so nothing is sent if it is still empty.
                val cb3 = ActivityResultHolder.callback()
                if (cb3 != null) {
                    cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
                }
            } catch (exception: Exception) {
                // Catch-path reply. It also reads the holder afresh and is skipped when no
                // callback is registered.
                val cb4 = ActivityResultHolder.callback()
                if (cb4 != null) {
                    cb4.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
                }
            }
        }
    }

    /**
     * Uses the same WALLET FETCH command as getWalletDetails, keyed by wallet name. Its error
     * state becomes either a fixed UnlinkResult success or an ErrorResult built from the recorded
     * code and message.
     */
    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        Dispatcher.post {
            var handled = false
            val command = this.findCommand(type = CommandType.WALLET, action = CommandAction.FETCH, key = wallet.name)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    // The success message is a literal; nothing from the command payload is used.
                    listener.onEvent(ResponseMapper.successResponse(UnlinkResult("unlink successful")))
                    handled = true
                } else {
                    val err = command.response().error()
                    // An error response with no error object leaves handled false, so the listener
                    // gets the default errorResponse instead.
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    /**
     * This is the usual activity-style pattern. Success sends RESULT_OK with successIntent(true).
     * An error that carries an error object sends RESULT_CANCELED with errorIntent. Every other
     * path sends RESULT_CANCELED with defaultIntent. offerTag and the activity are not read.
     */
    override fun verifyWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String) {
        Dispatcher.post {
            var handled = false
            val command = this.findCommand(type = CommandType.WALLET, action = CommandAction.FETCH, key = wallet.name)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    // A missing error object falls through to the default cancel reply below,
                    // unlike in linkWallet.
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    // If no callback is registered, handled stays false and the fallback tries the
                    // holder once more.
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    /**
     * Although it takes an activity and a requestCode, it answers only through listner, never
     * through the ActivityResultHolder callback. The lookup uses the wallet's FETCH command, and
     * amount and offerTag play no part in it.
     */
    override fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, amount: Double, offerTag: String, listner: ResponseListener<PaymentResult>) {
        Dispatcher.post {
            var handled = false
            val command = this.findCommand(type = CommandType.WALLET, action = CommandAction.FETCH, key = wallet.name)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    // Success carries a PaymentResult whose nine constructor arguments are all
                    // null, so the reply holds no transaction details from the command.
                    listner.onEvent(
                        ResponseMapper.successResponse(PaymentResult(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        ))
                    )
                    handled = true
                } else {
                    val err = command.response().error()
                    // With no error object on an error response, the default errorResponse below
                    // is sent instead.
                    if (err != null) {
                        listner.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listner.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun storeWalletInfo(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
    }

    override fun saveAndPayCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) {
        Dispatcher.post {
            var handled = false
            // No key is passed, so the first CARD SAVE_AND_PAY command answers whatever card
            // details or consent type are given. The reply follows the same pattern as
            // verifyWallet.
            val command = this.findCommand(type = CommandType.CARD, action = CommandAction.SAVE_AND_PAY)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    override fun payWithCard(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) {
        Dispatcher.post {
            var handled = false
            // Keyed by cardToken, compared ignoring case, so each token can have its own recorded
            // outcome. cvv and consentType are not read, and a token with no matching command gets
            // the default cancel reply.
            val command = this.findCommand(type = CommandType.CARD, action = CommandAction.PAY, key = cardToken)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    override fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        Dispatcher.post {
            var handled = false
            // key is null, so the first CARD FETCH command answers every request.
            val command = this.findCommand(type = CommandType.CARD, action = CommandAction.FETCH, key = null)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    val payload = command.response().payload()
                    // as? gives null for a payload that is not a List. Element types are erased at
                    // runtime, so a list holding other objects passes unchecked.
                    listener.onEvent(ResponseMapper.savedCardsResponse(payload as? List<SavedCardModel>))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun deleteCard(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>) {
        Dispatcher.post {
            var handled = false
            // The token must match a recorded CARD DELETE key, ignoring case; otherwise the
            // listener gets the default errorResponse.
            val command = this.findCommand(type = CommandType.CARD, action = CommandAction.DELETE, key = token)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    val response = command.response()
                    // The response object itself, not payload(), is cast with as?, so any response
                    // that is not a DeleteCardResult reaches deleteCardResponse as null.
                    listener.onEvent(ResponseMapper.deleteCardResponse(response as? DeleteCardResult))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        Dispatcher.post {
            var handled = false
            // key is null, so cardNumber and paymentFlow never select the command: every card
            // number gets the first CARD FETCH_BIN_INFO entry.
            val command = this.findCommand(type = CommandType.CARD, action = CommandAction.FETCH_BIN_INFO, key = null)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    val payload = command.response().payload()
                    // The payload must be a non-null MockBinInfo. The plain as cast throws
                    // otherwise, and no onEvent call follows inside the posted block.
                    listener.onEvent(ResponseMapper.binInfoResponse(payload as MockBinInfo))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun payWithNetBanking(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) {
        Dispatcher.post {
            var handled = false
            // bankCode takes no part in the lookup, so the first NET_BANKING PAY command answers
            // for every bank. Note that requestCode is the last parameter of this method.
            val command = this.findCommand(type = CommandType.NET_BANKING, action = CommandAction.PAY)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    override fun payWithPhonePe(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        Dispatcher.post {
            var handled = false
            // The key is the enum name of a DepositChannel constant, so the recorded command's key
            // must equal that name, ignoring case. offerTag is not read.
            val command = this.findCommand(type = CommandType.UPI, action = CommandAction.PAY, key = DepositChannel.PHONEPE.name)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    override fun payWithGooglePay(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        Dispatcher.post {
            var handled = false
            // Same flow as the method above, keyed by a different DepositChannel constant's name.
            val command = this.findCommand(type = CommandType.UPI, action = CommandAction.PAY, key = DepositChannel.GOOGLEPAY.name)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    override fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiAppName: String) {
        Dispatcher.post {
            var handled = false
            // upiAppName is used as the key as given. A command recorded under the same name as
            // one of the two channel constants above answers both calls, since only type, action
            // and key are compared.
            val command = this.findCommand(type = CommandType.UPI, action = CommandAction.PAY, key = upiAppName)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    override fun checkUpiAvailability(upi: UPI, packageName: String, packageVersion: String, listener: ResponseListener<UpiAvailability>) {
        Dispatcher.post {
            var handled = false
            val channel = D11PaymentManager.toDepositChannel(upi)
            // When channel is null the key is null too, and findCommand then accepts any UPI
            // CHECK_SHOULD_SHOW_SDK command. packageName and packageVersion are not read.
            val command = this.findCommand(type = CommandType.UPI, action = CommandAction.CHECK_SHOULD_SHOW_SDK, key = channel?.name)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    val payload = command.response().payload()
                    // The payload must be a D11PaymentManager.UPIApp; the plain as cast throws on
                    // anything else, and then no listener event is sent.
                    listener.onEvent(ResponseMapper.upiAvailabilityResponse(payload as D11PaymentManager.UPIApp))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun fetchUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>) {
        Dispatcher.post {
            var handled = false
            // No key, so one UPI FETCH command answers for any context, request and checksum.
            val command = this.findCommand(type = CommandType.UPI, action = CommandAction.FETCH)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    val payload = command.response().payload()
                    // The payload must be a UpiResponse for the hard cast to succeed.
                    responseListener.onEvent(ResponseMapper.upiAppsResponse(payload as UpiResponse))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        responseListener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                responseListener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) {
        Dispatcher.post {
            var handled = false
            // vpa is compared with the recorded key ignoring case, so "AbC" and "abc" select the
            // same command.
            val command = this.findCommand(type = CommandType.UPI, action = CommandAction.PAY, key = vpa)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        cb2.invoke(requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
            }
        }
    }

    /**
     * Differs from the other activity-style methods in its intents. Success and the fallback both
     * pass null as the intent, and only the error path builds one with errorIntent.
     */
    override fun linkPayLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum) {
        Dispatcher.post {
            var handled = false
            val command = this.findCommand(type = CommandType.PAY_LATER, action = CommandAction.LINK, key = payLaterVendor.name)
            if (command != null) {
                if (ResponseMapper.isError(command.response())) {
                    val err = command.response().error()
                    if (err != null) {
                        val cb = ActivityResultHolder.callback()
                        if (cb != null) {
                            cb.invoke(requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                            handled = true
                        }
                    }
                } else {
                    val cb2 = ActivityResultHolder.callback()
                    if (cb2 != null) {
                        // RESULT_OK with a null intent; the receiver must cope with no data.
                        cb2.invoke(requestCode, Activity.RESULT_OK, null)
                        handled = true
                    }
                }
                if (handled) {
                    return@post
                }
            }
            val cb3 = ActivityResultHolder.callback()
            if (cb3 != null) {
                // The fallback cancel also sends a null intent rather than defaultIntent.
                cb3.invoke(requestCode, Activity.RESULT_CANCELED, null)
            }
        }
    }

    override fun fetchPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?) {
        Dispatcher.post {
            var handled = false
            // A null vendor gives a null key, so the first PAY_LATER FETCH command answers
            // regardless of its stored key.
            val command = this.findCommand(type = CommandType.PAY_LATER, action = CommandAction.FETCH, key = payLaterVendor?.name)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    val payload = command.response().payload()
                    // The payload must be a WalletResponse; the plain as cast throws on any other
                    // type.
                    val walletResponse = payload as WalletResponse
                    // Missing flags count as false: isEligible null with isLinked true gives
                    // PayLaterAvailbilityDetails(false, true).
                    val eligible = walletResponse.isEligible ?: false
                    val linked = walletResponse.isLinked ?: false
                    listener.onEvent(ResponseMapper.successResponse<PayLaterAvailbilityDetails>(PayLaterAvailbilityDetails(eligible, linked)))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun payWithPayLater(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        Dispatcher.post {
            var handled = false
            // No key: the first PAY_LATER PAY command decides success or error for every call.
            // Success sends the same all-null PaymentResult as payWithWallet.
            val command = this.findCommand(type = CommandType.PAY_LATER, action = CommandAction.PAY)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    listener.onEvent(
                        ResponseMapper.successResponse(PaymentResult(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        ))
                    )
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    override fun unlinkPayLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum) {
        Dispatcher.post {
            var handled = false
            // payLaterVendor is not part of the lookup, so one PAY_LATER UNLINK command answers
            // for every vendor.
            val command = this.findCommand(type = CommandType.PAY_LATER, action = CommandAction.UNLINK)
            if (command != null) {
                if (!ResponseMapper.isError(command.response())) {
                    // Success is the constant true, whatever the command's payload holds.
                    listener.onEvent(ResponseMapper.successResponse<Boolean>(true))
                    handled = true
                } else {
                    val err = command.response().error()
                    if (err != null) {
                        listener.onEvent(ResponseMapper.errorResponse(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            }
            if (!handled) {
                listener.onEvent(ResponseMapper.errorResponse())
            }
        }
    }

    /**
     * Returns the first recorded command matching the given type and action.
     *
     * When a non-null `key` is supplied the command's key must also match it.
     * A null key matches any command of the right type and action.
     */
    internal fun findCommand(type: CommandType, action: CommandAction, key: String? = null): PaymentCommand<*>? {
        // Commands are requested from ResponseMapper afresh on each call, using the file chosen at
        // construction.
        val snapshot = ResponseMapper.loadCommands(this.commandsFile)
        // The scan stops at the first match, so among duplicate entries with the same type, action
        // and key only the earliest in loaded order is ever used.
        for (entry in snapshot) {
            if (entry.type() == type && entry.action() == action
                && (key == null || entry.key().equals(key, true))
            ) {
                return entry
            }
        }
        // null tells every caller to send its default reply: errorResponse for listeners, or
        // RESULT_CANCELED for callbacks.
        return null
    }

}
