/*
 * Checks that an SMS broadcast reaching the activity ends up as an OtpMessageEvent on the default
 * EventBus carrying only a six-digit code, while an SMSReceiver observes a fragment's lifecycle.
 * setUp registers the collecting listener, resumes a bare FragmentActivity, commits a fragment and
 * attaches the receiver to that fragment's lifecycle. deliver encodes the text with pdu,
 * broadcasts it and drains the main looper, so the listener's list is final before the assertions
 * read it.
 */
package com.app.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import common.OtpMessageEvent;

/** The OTP sheet observes the receiver with its lifecycle and listens for the OTP on the bus. */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

    public static class OtpListener {
        /**
         * Codes in the order the bus delivered them; each test gets a fresh listener, so the list
         * starts empty.
         */
        final List<String> otps = new ArrayList<>();

        @Subscribe
        public void onEvent(OtpMessageEvent event) {
            otps.add(event.getText());
        }
    }

    private final OtpListener listener = new OtpListener();
    private ActivityController<FragmentActivity> controller;
    private Fragment fragment;

    @Before
    public void setUp() {
        // The default bus is one process-wide instance, so the listener is registered per test and
        // removed again in tearDown.
        EventBus.getDefault().register(listener);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new Fragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "sheet").commitNow();
        // commitNow has already moved the fragment up to the resumed activity's state, and a
        // Lifecycle brings a late observer up through the same events, so the receiver starts out
        // active.
        fragment.getLifecycle().addObserver(new SMSReceiver(fragment));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
    }

    /** A GSM SMS-DELIVER PDU from +31641600986 with the 7-bit packed text. */
    public static byte[] pdu(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The last header byte is the character count; write keeps only its low 8 bits, so a text
        // over 255 characters would wrap.
        int[] head = {0x00, 0x04, 0x0B, 0x91, 0x13, 0x46, 0x61, 0x00, 0x89, 0xF6, 0x00, 0x00,
                0x20, 0x80, 0x62, 0x91, 0x73, 0x14, 0x08, text.length()};
        for (int b : head) {
            out.write(b);
        }
        // Packs each character's low 7 bits back to back, lowest bits first: for "48" ('4' is
        // 0x34, '8' is 0x38) the first character leaves acc 0x34 with 7 bits, and the second makes
        // acc 0x1C34 with 14 bits, so 0x34 is written and 0x1C with 6 bits is left over.
        int acc = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            acc |= (c & 0x7F) << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(acc & 0xFF);
                acc >>>= 8;
                bits -= 8;
            }
        }
        // A partial last byte still holds bits and must be written; in the example above it is
        // 0x1C, giving two bytes for two characters.
        if (bits > 0) {
            out.write(acc & 0xFF);
        }
        return out.toByteArray();
    }

    private void deliver(String text) {
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The platform's received-SMS broadcast carries its PDUs as an Object array of byte arrays
        // under "pdus", with their encoding named by "format".
        sms.putExtra("pdus", new Object[] {pdu(text)});
        sms.putExtra("format", "3gpp");
        controller.get().sendBroadcast(sms);
        // Broadcast delivery is queued on the main looper; idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sixDigitCodeOfAnSmsReachesTheOtpSubscriber() {
        deliver("482913 is your OTP");
        assertEquals(1, listener.otps.size());
        assertEquals("482913", listener.otps.get(0));
    }

    @Test
    public void aLongerNumberBeforeTheCodeIsNotTakenForIt() {
        // The ten-digit phone number comes first, so taking the first six digits in a row would
        // yield 987654 instead of the code.
        deliver("Not you? Call 9876543210. 482913 is your OTP");
        assertEquals(1, listener.otps.size());
        assertEquals("482913", listener.otps.get(0));
    }

    @Test
    public void anSmsWithoutASixDigitCodePostsNothing() {
        // Five digits only: nothing may be posted, not even a partial code.
        deliver("Your code is 48291");
        assertTrue(listener.otps.isEmpty());
    }

    @Test
    public void pausedScreenNoLongerReadsSms() {
        // Pausing the activity takes the fragment out of RESUMED, as the next line checks, before
        // an SMS with a six-digit code is sent.
        controller.pause();
        assertTrue(fragment.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED);
        deliver("Code 123456");
        assertTrue(listener.otps.isEmpty());
    }
}
