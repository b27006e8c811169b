package com.alralin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alralin.commons.cards.BinInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add-card screen's card number field: groups the digits as typed and reports whether the number is valid. */
@RunWith(RobolectricTestRunner.class)
public class DPayEditTextTest {

    private final boolean[] last = new boolean[2];

    private DPayEditText field() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DPayEditText field = new DPayEditText(activity);
        field.configure(new DPayEditText.CardListener() {
            @Override
            public void onReset() {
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
}
