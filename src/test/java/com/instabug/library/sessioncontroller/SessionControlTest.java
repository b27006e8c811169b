package com.instabug.library.sessioncontroller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The features response turns manual session control on and off for the app's session calls. */
@RunWith(RobolectricTestRunner.class)
public class SessionControlTest {

    @Test
    public void featuresResponseTurnsManualControlOnAndOff() throws Exception {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        assertFalse(SessionControl.isEnabled());

        ManualSessionControl.INSTANCE.updateFromJson(new JSONObject("{\"control_session_manually\":true}"));
        assertTrue(SessionControl.isEnabled());
        // Allowed now: with no session running, the app's call starts one.
        SessionControl.startSession();

        ManualSessionControl.INSTANCE.updateFromJson(new JSONObject("{}"));
        assertFalse(SessionControl.isEnabled());
    }
}
