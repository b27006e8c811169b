/*
 * Attaches a KeyboardDurationDetector to a set-up activity and dispatches window insets that mark
 * the keyboard shown, then hidden, about 30 ms apart. getKeyboardDuration is polled until it is
 * non-null. reset must then clear the value at once.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** While a rating dialog is watched, the keyboard's visible time is added up from the window insets. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardDurationDetectorTest {

    private static WindowInsets ime(boolean visible) {
        // The builder sets only the keyboard's visibility flag, so each dispatch reports just the
        // keyboard being shown or hidden.
        return new WindowInsets.Builder().setVisible(WindowInsets.Type.ime(), visible).build();
    }

    @Test
    public void keyboardTimeIsAddedUp() throws Exception {
        // The SDK's task queues run only once it has the application.
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyboardDurationDetector detector = new KeyboardDurationDetector(new DefaultKeyboardListenerProvider());
        detector.attachListener(activity);
        View decor = activity.getWindow().getDecorView();

        // Insets dispatched on the decor view reach the listener attached above; the sleep gives
        // the shown span a measurable length.
        decor.dispatchApplyWindowInsets(ime(true));
        Thread.sleep(30);
        decor.dispatchApplyWindowInsets(ime(false));

        long deadline = System.currentTimeMillis() + 60_000;
        while (detector.getKeyboardDuration() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Long duration = detector.getKeyboardDuration();
        // A bound of 20,000 against a 30 ms wait means the duration is counted in a unit finer
        // than milliseconds.
        assertTrue("keyboard time " + duration, duration != null && duration >= 20_000L);

        detector.reset();
        // reset takes effect synchronously, so the null is visible without polling.
        assertNull(detector.getKeyboardDuration());
    }
}
