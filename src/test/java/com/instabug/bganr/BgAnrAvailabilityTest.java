/*
 * Drives BgAnrConfigurationParser with three features payloads and reads the result through the
 * gate from BgAnrServiceLocator. An explicit false turns both availability and enablement off. A
 * payload without bg_anr leaves availability as it was, and an explicit true turns it back on.
 */
package com.instabug.bganr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.library.internal.contentprovider.InstabugApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The features response's crashes.bg_anr switches background ANRs' availability; without the key it stays. */
@RunWith(RobolectricTestRunner.class)
public class BgAnrAvailabilityTest {

    @Test
    public void featuresResponseSetsAvailability() {
        // The application provider is initialised before the parser and the gate are obtained.
        InstabugApplicationProvider.init(RuntimeEnvironment.getApplication());
        BgAnrConfigurationParser parser = BgAnrProcessConfigProvider.INSTANCE.create();
        AnrFeatureGate gate = BgAnrServiceLocator.getConfigurationsProvider();

        parser.handleConfiguration("{\"crashes\":{\"bg_anr\":false}}");
        assertFalse(gate.isAvailable());
        assertFalse(gate.isEnabled());

        // There is no bg_anr key here, so the false set above stays in place.
        parser.handleConfiguration("{\"crashes\":{}}");
        assertFalse(gate.isAvailable());

        // An explicit true makes the feature available again.
        parser.handleConfiguration("{\"crashes\":{\"bg_anr\":true}}");
        assertTrue(gate.isAvailable());
    }
}
