/*
 * Creates a configuration from the default instance and feeds features-response JSON through
 * setName. It reads back the values stored from it: gesture tracking from enabled, frame rate from
 * sampling_rate, batch size from max_logs, and the network log limit from network_log_char_limit.
 * Malformed input changes nothing, and a second instance reads the same stored values. handle with
 * key 4 then switches repro steps and screenshots by mode.
 */
package com.instabug.library.sessionreplay.configurations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The features response sets session replay's settings (kept in the core preferences); a response
 * that is no JSON changes nothing; the repro modes switch the repro steps and screenshots.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionReplayConfigTest {

    @Test
    public void featuresResponseSetsSessionReplay() {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        ReproRuntimeConfigurations config = ReproRuntimeConfigurations.defaultInstance.createConfigurations();
        // Gesture tracking is off before any response has been applied.
        assertFalse(config.isGestureTracking());

        config.setName("{\"network_log_char_limit\": 2048, \"session_replay\": "
                + "{\"enabled\": true, \"sampling_rate\": 12, \"user_steps\": false, \"max_logs\": 40}}");
        assertTrue(config.isGestureTracking());
        assertEquals(12, config.getFrameRate());
        assertEquals(40, config.getBatchSize());
        assertFalse(config.isAudioEnabled());
        assertEquals(2048, config.getLimitForLogType("NETWORK_LOG"));
        // IBG_LOG is not in the response and keeps a limit of 500.
        assertEquals(500, config.getLimitForLogType("IBG_LOG"));
        // USER_STEP has no limit, which is shown as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, config.getLimitForLogType("USER_STEP"));

        config.setName("not json");
        // Text that is not JSON leaves the stored values alone, so the frame rate stays 12.
        assertEquals(12, config.getFrameRate());
        // Another instance reads the same stored settings.
        assertEquals(12, ReproRuntimeConfigurations.defaultInstance.createConfigurations().getFrameRate());

        // Mode 1 turns repro steps on without screenshots; mode 2 turns screenshots on as well.
        config.handle(Collections.singletonMap(4, 1));
        assertTrue(config.isReproStepsEnabled());
        assertFalse(config.isReproScreenshotsEnabled());
        config.handle(Collections.singletonMap(4, 2));
        assertTrue(config.isReproScreenshotsEnabled());
    }
}
