package com.alralin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alralin.commons.cards.BinInfo;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-card screen's card number field: groups the digits as typed and reports whether the number is valid. */
@RunWith(RobolectricTestRunner.class)
public class DPayEditTextTest {

    private final boolean[] last = new boolean[2];
    private int resets;

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private DPayEditText field() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DPayEditText field = new DPayEditText(activity);
        field.configure(new DPayEditText.CardListener() {
            @Override
            public void onReset() {
                resets++;
            }

            @Override
            public void onValidationChanged(boolean isValid, boolean isAmex) {
                last[0] = isValid;
                last[1] = isAmex;
            }

            @Override
            public void onBinInfo(BinInfo binInfo) {
            }
        }, "", "", false);
        return field;
    }

    @Test
    public void aTypedCardNumberIsGroupedByFourAndPassesItsChecksum() {
        DPayEditText field = field();
        field.setText("4111111111111111");

        assertEquals("4111 1111 1111 1111", field.getText().toString());
        assertTrue(last[0]);
        assertFalse(last[1]);
    }

    /** Digits typed in the middle, where a group ends, keep the order they were typed in. */
    @Test
    public void digitsTypedAtAGroupsEndKeepTheirOrder() {
        DPayEditText field = field();
        field.setText("41111111");
        field.setSelection(4);

        field.getText().insert(field.getSelectionStart(), "9");
        field.getText().insert(field.getSelectionStart(), "8");

        assertEquals("4111 9811 11", field.getText().toString());
    }

    @Test
    public void aWrongDigitOrAnAmexNumberIsNotReportedValid() {
        DPayEditText field = field();
        field.setText("4111111111111112");
        assertFalse(last[0]);

        field.setText("378282246310005");
        assertFalse(last[0]);
        assertTrue(last[1]);
    }

    /**
     * The add-card screen leaving (its onDestroyView disposes the field) drops the lookup still
     * waiting out the typing pause: nothing reaches the screen's listener afterwards.
     */
    @Test
    public void aLookupWaitingOutTheTypingPauseIsDroppedWhenTheScreenLeaves() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DPayEditText field = field();
        field.setText("4111");

        field.dispose();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();

        assertEquals(0, resets);
    }
}
