package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The start tells the push process apart from the main one by the process name. */
@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {
    @Test
    public void thePushProcessIsNeitherMainNorXiaomi() throws ReflectiveOperationException {
        // The application's start has already read and kept the main process's name.
        Field cachedName = ProcessUtils.class.getDeclaredField("currentProcessFullNameInternal");
        cachedName.setAccessible(true);
        cachedName.set(null, null);
        ShadowApplication.setProcessName("com.app.dream11Pro:D11PushProcess");
        try {
            assertEquals("com.app.dream11Pro:D11PushProcess", ProcessUtils.getCurrentProcessFullName());
            assertTrue(ProcessUtils.isPushProcess());
            assertFalse(ProcessUtils.isXIAOMIProcess());
            assertFalse(ProcessUtils.isMainProcess("com.app.dream11Pro"));
        } finally {
            cachedName.set(null, null);
            ShadowApplication.setProcessName("com.app.dream11Pro");
        }
    }
}
