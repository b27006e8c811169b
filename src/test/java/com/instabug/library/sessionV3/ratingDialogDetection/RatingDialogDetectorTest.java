package com.instabug.library.sessionV3.ratingDialogDetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;
import com.instabug.library.sessionV3.configurations.d;
import com.instabug.library.sessionV3.configurations.e;
import com.instabug.library.sessionV3.providers.SessionDataProvider;
import com.instabug.library.util.threading.PoolProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Play rating dialog shown and then dismissed is kept for the session (its keyboard time read)
 * only when the app came from Google Play.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogDetectorTest {

    private static final String DIALOG = "PlayCoreDialogWrapperActivity";

    @Test
    public void playRatingIsKeptOnlyForPlayInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstabugApplicationProvider.init(app);
        AtomicInteger submitted = new AtomicInteger();
        RatingDialogDetector detector = detectorCounting(app, submitted);

        // Not installed from a store: shown and dismissed, nothing is kept.
        detector.a(DIALOG);
        Thread.sleep(5);
        detector.b(DIALOG);
        drainDetectionQueue();
        assertEquals(0, submitted.get());
        // Another screen's show and dismiss are not the rating dialog.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        detector.a("MainActivity");
        detector.b("MainActivity");
        // The rating dialog of a Play install is kept.
        detector.a(DIALOG);
        Thread.sleep(5);
        detector.b(DIALOG);

        drainDetectionQueue();
        assertEquals(1, submitted.get());
    }

    /** The dialog's screen is created, then shown and dismissed: clearing the last dialog keeps this one's start. */
    @Test
    public void aRatingDialogCreatedThenShownIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstabugApplicationProvider.init(app);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        AtomicInteger submitted = new AtomicInteger();
        RatingDialogDetector detector = detectorCounting(app, submitted);

        detector.a(new PlayCoreDialogWrapperActivity());
        detector.a(DIALOG);
        drainDetectionQueue();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(5);
        detector.b(DIALOG);

        drainDetectionQueue();
        assertEquals(1, submitted.get());
    }

    /** A detector with rating detection on that counts each kept dialog (its keyboard time read) in submitted. */
    private static RatingDialogDetector detectorCounting(Application app, AtomicInteger submitted) {
        KeyboardDurationSource keyboard = new KeyboardDurationSource() {
            public Long getKeyboardDuration() { submitted.incrementAndGet(); return 0L; }
            public void attachListener(Activity activity) { }
            public void reset() { }
        };
        e ratingDetectionOn = new e() {
            public boolean isEnabled() { return true; }
            public boolean a() { return false; }
            public long b() { return 0L; }
        };
        return new RatingDialogDetector(Runnable::run, new SessionDataProvider(app), keyboard, ratingDetectionOn, d.a);
    }

    /** Play's rating dialog screen, known by its class name. */
    static class PlayCoreDialogWrapperActivity extends Activity {
    }

    /** The detector's steps run one at a time on its ordered queue: wait for those posted so far. */
    private static void drainDetectionQueue() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        PoolProvider.postOrderedIOTask("RATING_DIALOG_EXECUTOR", done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }
}
