/*
 * Drives PrefixEditTextView by calling its focus listener directly and setting text, then checks
 * the shown text and cursor position. With prefix "+91 ", gaining focus shows "+91", three
 * characters, with the cursor at 3. An edit that cuts into the prefix or does not start with it is
 * undone, and a digit typed before the prefix moves behind it. Losing focus with only the prefix
 * left empties the field.
 */
package com.app.dream11.core.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prefixed field shows its prefix on focus and keeps it while the user types. */
@RunWith(RobolectricTestRunner.class)
public class PrefixEditTextViewTest {

    @Test
    public void focusShowsThePrefixAndEditsKeepIt() {
        PrefixEditTextView view = new PrefixEditTextView(RuntimeEnvironment.getApplication());
        view.setPrefix("+91 ");

        // The listener is called directly, as the field has no window to take real focus.
        view.getOnFocusChangeListener().onFocusChange(view, true);
        assertEquals("+91", view.getText().toString());
        assertEquals(3, view.getSelectionEnd());

        // "+9" cuts into the prefix and is answered with "+91".
        view.setText("+9");
        assertEquals("+91", view.getText().toString());

        view.setText("+9198");
        // "x1234" does not start with the prefix, so the previous "+9198" stays and the cursor
        // stays at its end, 5.
        view.setText("x1234");
        assertEquals("+9198", view.getText().toString());
        assertEquals(5, view.getSelectionEnd());
    }

    @Test
    public void aDigitTypedBeforeThePrefixMovesBehindIt() {
        PrefixEditTextView view = new PrefixEditTextView(RuntimeEnvironment.getApplication());
        view.setPrefix("+91");
        view.getOnFocusChangeListener().onFocusChange(view, true);

        // The leading 9 is moved after the prefix: "9+91" becomes "+919".
        view.setText("9+91");
        assertEquals("+919", view.getText().toString());
    }

    @Test
    public void losingFocusWithOnlyThePrefixClearsTheField() {
        PrefixEditTextView view = new PrefixEditTextView(RuntimeEnvironment.getApplication());
        view.setPrefix("+91");
        view.getOnFocusChangeListener().onFocusChange(view, true);

        // Only the prefix is left when focus goes, so the field is emptied.
        view.getOnFocusChangeListener().onFocusChange(view, false);
        assertEquals("", view.getText().toString());
    }
}
