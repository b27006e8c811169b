/*
 * When invoked, settles a card payment for requestCode using the first CARD PAY command that the
 * given PaymentManager finds. The result goes through the ActivityResultHolder callback.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult
import unnamed.CommandAction
import unnamed.CommandType

private class CardPayCallback(
    private val manager: PaymentManager,
    private val requestCode: Int
) : Function0<Unit> {
    override fun invoke() {
        var handled = false
        // key is null, so the recorded key is ignored: any CARD PAY command decides the result,
        // whatever card token it was stored under.
        val command = this.manager.findCommand(type = CommandType.CARD, action = CommandAction.PAY, key = null)
        if (command != null) {
            if (ResponseMapper.isError(command.response())) {
                val err = command.response().error()
                if (err != null) {
                    val cb = ActivityResultHolder.callback()
                    if (cb != null) {
                        cb.invoke(this.requestCode, Activity.RESULT_CANCELED, ResponseMapper.errorIntent(ErrorResult(err.code(), err.message())))
                        handled = true
                    }
                }
            } else {
                val cb2 = ActivityResultHolder.callback()
                if (cb2 != null) {
                    cb2.invoke(this.requestCode, Activity.RESULT_OK, ResponseMapper.successIntent(true))
                    handled = true
                }
            }
            // Returning here stops the cancel reply below from following an error or success reply
            // that was already sent.
            if (handled) {
                return
            }
        }
        val cb3 = ActivityResultHolder.callback()
        if (cb3 != null) {
            cb3.invoke(this.requestCode, Activity.RESULT_CANCELED, ResponseMapper.defaultIntent())
        }
    }

}
