package com.instabug.library.sessioncontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The features response turns manual session control on and off for the app's session calls,
 * which then start and end the SDK's session.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionControlTest {

    /**
     * The SDK's own copy of the switch (14.3.0's `c`, which its session dispatcher reads) keeps the
     * value it last read of the shared preference: it is turned off too, so automatic sessions start again.
     */
    @After
    public void sdkNotBuiltAndManualControlOff() {
        c.a.a(false);
        InstabugStateProvider.getInstance().setState(InstabugState.BUILDING);
    }

    /** Whether the SDK's session runs once it is (or is no longer) expected to, polled to a 60 s deadline. */
    private static boolean sessionRuns(boolean expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while ((com.instabug.library.sessionV3.manager.a.a.e() != null) != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return com.instabug.library.sessionV3.manager.a.a.e() != null;
    }

    @Test
    public void featuresResponseTurnsManualControlOnAndOff() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        // the state Instabug.Builder's build leaves: the SDK starts sessions only once built
        InstabugStateProvider.getInstance().setState(InstabugState.ENABLED);
        assertFalse(SessionControl.isEnabled());

        ManualSessionControl.INSTANCE.updateFromJson(new JSONObject("{\"control_session_manually\":true}"));
        assertTrue(SessionControl.isEnabled());
        // Allowed now: with no session running, the app's call starts one, and its end call ends it.
        SessionControl.startSession();
        assertTrue(sessionRuns(true));
        SessionControl.endSession();
        assertFalse(sessionRuns(false));

        ManualSessionControl.INSTANCE.updateFromJson(new JSONObject("{}"));
        assertFalse(SessionControl.isEnabled());
    }
}
