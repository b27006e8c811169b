/*
 * Checks that SafeBundle's getLong returns a long stored in a Bundle. The value lies above the int
 * range, so a read that narrowed it would not pass.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeBundleTest {

    @Test
    public void aStoredLongIsReadByGetLong() {
        Bundle bundle = new Bundle();
        bundle.putLong("sessions_sampling_interval", 5_000_000_000L);

        assertEquals(Long.valueOf(5_000_000_000L), new SafeBundle(bundle).getLong("sessions_sampling_interval").get());
    }
}
