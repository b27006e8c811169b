package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The start tells the push process apart from the main one by the process name. */
@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {
    @Test
    public void thePushProcessIsNeitherMainNorXiaomi() {
        ShadowApplication.setProcessName("com.app.dream11Pro:D11PushProcess");

        assertEquals("com.app.dream11Pro:D11PushProcess", ProcessUtils.getCurrentProcessFullName());
        assertTrue(ProcessUtils.isPushProcess());
        assertFalse(ProcessUtils.isXIAOMIProcess());
        assertFalse(ProcessUtils.isMainProcess("com.app.dream11Pro"));
    }
}
