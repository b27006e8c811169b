package com.instabug.fatalhangs.di;

import static org.junit.Assert.assertTrue;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** The locator's watchdog thread reports a main thread that stops answering. */
@RunWith(RobolectricTestRunner.class)
public class FatalHangsLocatorTest {

    @Test
    public void blockedMainThreadIsReported() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        // The incident records the screen being tracked, so the SDK's tracker must be there.
        InstabugInternalTrackingDelegate.init(RuntimeEnvironment.getApplication());
        FatalHangsLocator.instance.getConfigurations().b(1000L);
        AtomicReference<Object> hang = new AtomicReference<>();
        CountDownLatch reported = new CountDownLatch(1);

        Thread watchdog = FatalHangsLocator.instance.createThread(incident -> {
            hang.set(incident);
            reported.countDown();
            return Unit.INSTANCE;
        });
        // The test's main looper is not run, so the watchdog's pings are never answered.
        watchdog.start();
        try {
            assertTrue("no fatal hang reported", reported.await(60, TimeUnit.SECONDS));
        } finally {
            watchdog.interrupt();
        }
        assertTrue(hang.get() instanceof com.instabug.fatalhangs.model.a);
    }
}
