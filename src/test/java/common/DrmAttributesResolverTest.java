/*
 * Tests that DrmAttributesResolver.resolve reports Widevine at LEVEL_3 on a device whose MediaDrm
 * supports only Widevine. The WidevineOnlyDrm shadow replaces MediaDrm for the whole test class:
 * its constructor rejects every scheme except C.WIDEVINE_UUID, and every property read returns
 * "LEVEL_3". The test reads the result's private drmType and securityLevel fields by reflection.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.alneren.livestream.type.DRMSecurityLevel;
import com.alneren.livestream.type.DRMType;
import com.google.android.exoplayer2.C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

/**
 * The device's DRM is read from MediaDrm: a phone with Widevine and no PlayReady reports Widevine
 * at its own security level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrmAttributesResolverTest.WidevineOnlyDrm.class)
public class DrmAttributesResolverTest {

    /** A device whose only DRM scheme is Widevine, at level 3. */
    @Implements(MediaDrm.class)
    public static class WidevineOnlyDrm {
        /**
         * Replaces the MediaDrm(UUID) constructor, so building MediaDrm with any other UUID throws
         * UnsupportedSchemeException, as it would on a device without that scheme.
         */
        @Implementation
        protected void __constructor__(UUID uuid) throws UnsupportedSchemeException {
            if (!C.WIDEVINE_UUID.equals(uuid)) {
                throw new UnsupportedSchemeException("unsupported scheme " + uuid);
            }
        }

        @Implementation
        protected String getPropertyString(String propertyName) {
            // Ignores the property name, so whichever property the resolver asks for reads as
            // "LEVEL_3".
            return "LEVEL_3";
        }

        /**
         * Does nothing, so the resolver can release the MediaDrm it made without error.
         */
        @Implementation
        protected void release() {
        }
    }

    @Test
    public void aWidevineOnlyDeviceReportsWidevineAtItsLevel() {
        DrmAttributes attributes = DrmAttributesResolver.resolve();

        // The fields are read by name, so renaming them in DrmAttributes breaks this test.
        assertEquals(DRMType.WIDEVINE, ReflectionHelpers.getField(attributes, "drmType"));
        assertEquals(DRMSecurityLevel.LEVEL_3, ReflectionHelpers.getField(attributes, "securityLevel"));
    }
}
