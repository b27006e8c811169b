/*
 * Turns SMS_RETRIEVED broadcasts from Play services into listener callbacks. retrieverType and
 * listener must be set before a broadcast arrives. On success, the type decides whether the
 * listener gets a consent intent or the message text. A TIMEOUT status reaches onTimeout whatever
 * the type, even when no type is set.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * A [BroadcastReceiver] to listen to SMS_RETRIEVED events. Depending upon the type of
 * [SmsRetrieverType], appropriate callback methods are called.
 */
class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {

  interface SmsRetrieverListener {
    fun onSmsReceived(otpMessage: String?)

    fun onConsentIntent(consentIntent: Intent?)

    fun onTimeout()
  }

  enum class SmsRetrieverType {
    CONSENT, RETRIEVER
  }

  var retrieverType: SmsRetrieverType? = null
  var listener: SmsRetrieverListener? = null

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
      val extras = intent.extras
      // A broadcast with this action must carry extras and a Status, since both are
      // force-unwrapped and their absence throws instead of being ignored.
      val status = extras!![SmsRetriever.EXTRA_STATUS] as Status?
      when (status!!.statusCode) {
        CommonStatusCodes.SUCCESS -> {
          // With a null retrieverType, a successful status produces no callback.
          if (retrieverType === SmsRetrieverType.CONSENT) {
            val consentIntent = extras.getParcelable<Intent>(
                SmsRetriever.EXTRA_CONSENT_INTENT)
            // In consent mode, a success without a consent intent is reported as a timeout.
            if (consentIntent != null) {
              listener?.onConsentIntent(consentIntent)
            } else {
              listener?.onTimeout()
            }
          } else if (retrieverType === SmsRetrieverType.RETRIEVER) {
            val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String
            // In retriever mode, a missing or non-string message produces no callback at all.
            if (message != null) {
              listener?.onSmsReceived(message)
            }
          }
        }
        // Status codes other than SUCCESS and TIMEOUT are dropped silently.
        CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
      }
    }
  }
}
