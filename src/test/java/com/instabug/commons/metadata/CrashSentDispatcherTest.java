/*
 * Registers an app callback in CommonsLocator, calls onCrashSent on CrashSentDispatcher's
 * instance, and checks that the callback receives the same CrashMetadata object. A latch waits up
 * to 60 s for the call, which is not assumed to happen on the test thread.
 */
package com.instabug.commons.metadata;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once a crash report is sent, the app's crash-sent callback gets its metadata, when enabled. */
@RunWith(RobolectricTestRunner.class)
public class CrashSentDispatcherTest {

    @After
    public void removeCallback() {
        // The callback is held in CommonsLocator, so it is cleared after each test so that later
        // tests do not call it.
        CommonsLocator.setUserCrashMetadataCallback(null);
    }

    @Test
    public void appCallbackGetsTheSentCrash() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        com.instabug.crash.di.a.b().e(true);
        AtomicReference<CrashMetadata> received = new AtomicReference<>();
        // The latch is released by the callback, so the test waits for the actual call rather than
        // for a fixed delay.
        CountDownLatch called = new CountDownLatch(1);
        CommonsLocator.setUserCrashMetadataCallback(metadata -> {
            received.set(metadata);
            called.countDown();
        });
        CrashMetadata metadata = new CrashMetadata("token-1", "NullPointerException", "Crash", "boom",
                Collections.singletonMap("plan", "pro"), false);

        // The dispatcher is reached through its static instance.
        CrashSentDispatcher.instance.onCrashSent(metadata);

        assertTrue(called.await(60, TimeUnit.SECONDS));
        // The callback receives the very object that was passed in, not a copy.
        assertSame(metadata, received.get());
    }
}
