package o

/**
 * Told of each SMS that TelephonySmsBroadcastReceiver picks up: the sender and the text.
 */
interface SmsListener {
    fun onSmsReceived(sender: String?, message: String?)
}
