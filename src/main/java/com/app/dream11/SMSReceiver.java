/*
 * Listens for incoming SMS while a fragment is resumed, and posts any six-digit code found in the
 * message text as a VerificationCode event on the default EventBus. onResume registers the
 * receiver for the SMS-received action with the fragment's context, and onPause unregisters it, so
 * the receiver must be added as an observer to a lifecycle for registration to happen at all.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import common.ErrorReporter;
import common.VerificationCode;

public class SMSReceiver extends BroadcastReceiver implements DefaultLifecycleObserver {

  private final ErrorReporter errorReporter = new ErrorReporter(this);
  /**
   * The fragment is held weakly so the receiver does not keep it alive; once it is collected,
   * get() returns null and the calls below throw, which their catch blocks report.
   */
  private final WeakReference<Fragment> fragmentRef;

  public SMSReceiver(Fragment fragment) {
    this.fragmentRef = new WeakReference<>(fragment);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getExtras() != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        Object[] pdu = (Object[]) bundle.get("pdus");
        SmsMessage[] messages = null;
        if (pdu != null) {
          messages = new SmsMessage[pdu.length];
          String senderAddress = null;
          String message = "";
          try {
            // Each PDU is one segment of the message, and their bodies are appended in order so a
            // code split across segments is still found. The sender ends up as the address of the
            // last segment that parsed, and a failure partway through keeps the text gathered so
            // far.
            for (int i = 0; i < pdu.length; i++) {
              messages[i] = SmsMessage.createFromPdu((byte[]) pdu[i]);
              if (messages[i] != null) {
                message += messages[i].getMessageBody().toString();
                senderAddress = messages[i].getOriginatingAddress();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          if (senderAddress != null && message != null) {
            String otp = extractCode(message);
            // The pattern only yields six digits, so in practice this check filters out the empty
            // string returned when nothing matched.
            if (!TextUtils.isEmpty(otp) && otp.length() == 6) {
              VerificationCode verificationCode = new VerificationCode(otp, 0);
              EventBus.getDefault()
                  .post(verificationCode);
            }
          }
        }
      }
    }
  }

  private static String extractCode(String message) {
    // The pattern matches exactly six digits that touch no other digit: "OTP 123456 valid" gives
    // 123456, while "1234567" gives no match and the method returns "".
    Pattern pattern = Pattern.compile("(?<!\\d)(\\d{6})(?!\\d)");
    Matcher matcher = pattern.matcher(message);
    return matcher.find() ? matcher.group(1) : "";
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
    try {
      fragmentRef.get().getContext().registerReceiver(this, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    } catch (Exception e) {
      ErrorReporter.report("Error while Telephony registering", e);
    }
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
    try {
      fragmentRef.get().getContext().unregisterReceiver(this);
    } catch (Exception e) {
      ErrorReporter.report("Error while Telephony registering", e);
    }
  }
}
