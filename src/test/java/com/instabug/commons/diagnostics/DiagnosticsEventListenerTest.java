package com.instabug.commons.diagnostics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The features response's crashes.exit_info turns exit-info diagnostics on, and each SDK init reads
 * the OS exits since the stored baseline and moves the baseline to now. (The events reach the SDK's
 * events store only in a built SDK: its reporter checks {@code Instabug.isEnabled()}, which needs
 * {@code Instabug.Builder}'s instance.)
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsEventListenerTest {

    @Test
    public void featuresResponseTurnsExitInfoOnAndInitMovesTheBaseline() {
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        DiagnosticsEventListener listener = new DiagnosticsEventListener();
        com.instabug.commons.diagnostics.configurations.a diagnostics =
                (com.instabug.commons.diagnostics.configurations.a)
                        com.instabug.commons.diagnostics.di.DiagnosticsLocator.getConfigProvider();

        listener.onCoreEvent(new IBGSdkCoreEvent.FeaturesFetched("{\"crashes\":{\"exit_info\":{\"enabled\":false}}}"));
        assertFalse(diagnostics.b());
        listener.onCoreEvent(new IBGSdkCoreEvent.FeaturesFetched("{\"crashes\":{\"exit_info\":{\"enabled\":true}}}"));
        assertTrue(diagnostics.b());

        long before = System.currentTimeMillis();
        listener.onSdkInit();
        long baseline = com.instabug.commons.preferences.b.a().getLong("os_exit_info_time_baseline", -1L);
        assertTrue(baseline >= before);
    }
}
