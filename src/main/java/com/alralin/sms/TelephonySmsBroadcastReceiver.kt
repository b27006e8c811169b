/*
 * Decodes each raw PDU in an SMS_RECEIVED broadcast with SmsMessage and passes its sender and body
 * to the injected SmsListener, making one call per PDU.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import o.SmsListener

class TelephonySmsBroadcastReceiver(private val smsListener: SmsListener) : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
      val extras = intent.extras
      // A broadcast with no extras or no pdus entry ends the handler without any callback.
      val pdusObj = extras?.get("pdus") as Array<Any?>?
      if (pdusObj != null) {
        for (i in pdusObj.indices) {
          // Every element must be a ByteArray, or the cast throws.
          val currentPDU = pdusObj[i] as ByteArray
          val currentMessage = SmsMessage.createFromPdu(currentPDU)
          val address = currentMessage.displayOriginatingAddress
          val formatedBody = currentMessage.messageBody
          smsListener.onSmsReceived(address, formatedBody)
        }
      }
    }
  }
}
