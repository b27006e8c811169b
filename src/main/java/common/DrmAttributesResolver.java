/*
 * Works out which DRM scheme and security level the device supports by probing Android's MediaDrm.
 * resolve tries Widevine first, reading Widevine's own securityLevel property. If Widevine is
 * unsupported, it builds a Widevine record whose level comes from PlayReady. If that also fails,
 * it returns an UNKNOWN type at LEVEL_1. Each probe creates a MediaDrm instance and releases it
 * after one property read.
 */
package common;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.alneren.livestream.type.DRMSecurityLevel;
import com.alneren.livestream.type.DRMType;
import com.google.android.exoplayer2.C;

import kotlin.text.StringsKt;

public final class DrmAttributesResolver {
    public static final DrmAttributes resolve() {
        DrmAttributes drmAttributes = createWidevine();
        if (drmAttributes != null) {
            return drmAttributes;
        }
        // This path calls securityLevel(), so it can still report WIDEVINE when the Widevine
        // probe fails but PlayReady is available.
        DrmAttributes drmAttributes2 = createWidevineFallback();
        if (drmAttributes2 != null) {
            return drmAttributes2;
        }
        // This is the last resort when both probes returned null. LEVEL_1 matches the default the
        // mappings use for unrecognised strings.
        DrmAttributes unknownAttributes = DrmAttributes.builder().drmType(DRMType.$UNKNOWN).securityLevel(DRMSecurityLevel.LEVEL_1).build();
        NotNullChecks.checkExpressionValue(unknownAttributes, "builder().drmType(DRMTyp…ityLevel.LEVEL_1).build()");
        return unknownAttributes;
    }

    private static final DrmAttributes createWidevineFallback() {
        DrmAttributes drmAttributes;
        try {
            // The UnsupportedSchemeException caught below comes from the MediaDrm constructor
            // inside securityLevel().
            drmAttributes = DrmAttributes.builder().drmType(DRMType.WIDEVINE).securityLevel(securityLevel()).build();
        } catch (UnsupportedSchemeException e) {
            // Returning null sends resolve on to the UNKNOWN fallback.
            e.printStackTrace();
            drmAttributes = null;
        }
        return drmAttributes;
    }

    private static final DrmAttributes createWidevine() {
        DrmAttributes drmAttributes;
        try {
            // The security level set below is the Widevine level read here, mapped as securityLevel() maps PlayReady's.
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            // Only UnsupportedSchemeException is caught, so any other exception from this probe
            // propagates out of resolve.
            String propertyString = mediaDrm.getPropertyString("securityLevel");
            // The instance is released before the value is mapped, so it is not held while the
            // attributes are built.
            mediaDrm.release();
            NotNullChecks.checkExpressionValue(propertyString, "mediaDrm.getPropertyString(\"securityLevel\")");
            // Matching is against the enum names, ignoring case. For example, "level_2" maps to
            // LEVEL_2, and any string matching neither LEVEL_3 nor LEVEL_2 gives LEVEL_1.
            drmAttributes = DrmAttributes.builder().drmType(DRMType.WIDEVINE).securityLevel(StringsKt.equals(DRMSecurityLevel.LEVEL_3.name(), propertyString, true) ? DRMSecurityLevel.LEVEL_3 : StringsKt.equals(DRMSecurityLevel.LEVEL_2.name(), propertyString, true) ? DRMSecurityLevel.LEVEL_2 : DRMSecurityLevel.LEVEL_1).build();
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            // A null here makes resolve try the PlayReady-based path next.
            drmAttributes = null;
        }
        return drmAttributes;
    }

    // Maps the PlayReady security level, falling back to LEVEL_1.
    private static final DRMSecurityLevel securityLevel() throws UnsupportedSchemeException {
        MediaDrm mediaDrm = new MediaDrm(C.PLAYREADY_UUID);
        String propertyString = mediaDrm.getPropertyString("securityLevel");
        mediaDrm.release();
        NotNullChecks.checkExpressionValue(propertyString, "mediaDrm.getPropertyString(\"securityLevel\")");
        String str = propertyString;
        return StringsKt.equals(DRMSecurityLevel.LEVEL_3.name(), str, true) ? DRMSecurityLevel.LEVEL_3 : StringsKt.equals(DRMSecurityLevel.LEVEL_2.name(), str, true) ? DRMSecurityLevel.LEVEL_2 : DRMSecurityLevel.LEVEL_1;
    }
}
