package com.instabug.library.sessionV3.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first screen resumed opens the SDK's session, and the app's UI going to the background ends it. */
@RunWith(RobolectricTestRunner.class)
public class SessionLifecycleObserverTest {

    @After
    public void sdkNotBuilt() {
        InstabugStateProvider.getInstance().setState(InstabugState.BUILDING);
    }

    /** Whether the SDK's session runs once it is (or is no longer) expected to, polled to a 60 s deadline. */
    private static boolean sessionRuns(boolean expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while ((a.a.e() != null) != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return a.a.e() != null;
    }

    @Test
    public void aResumedScreenOpensTheSessionAndHidingTheUiEndsIt() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        // the state Instabug.Builder's build leaves: the SDK starts sessions only once built
        InstabugStateProvider.getInstance().setState(InstabugState.ENABLED);
        Activity screen = Robolectric.buildActivity(Activity.class).get();

        SessionLifecycleObserver.INSTANCE.onActivityResumed(screen);
        assertTrue(sessionRuns(true));
        SessionLifecycleObserver.INSTANCE.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(sessionRuns(false));
    }
}
