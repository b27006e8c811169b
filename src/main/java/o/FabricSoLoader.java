/*
 * Loads the fabricjni native library once per process, wrapping the load in a Systrace section and
 * React start and end markers.
 */
package o;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;

public class FabricSoLoader {
    private static volatile boolean sLoaded;

    public static void loadLibrary() {
        if (sLoaded) {
            return;
        }

        com.facebook.systrace.Systrace.beginSection(com.facebook.systrace.Systrace.TRACE_TAG_REACT_JAVA_BRIDGE, "FabricSoLoader.staticInit::load:fabricjni");
        ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_START);
        SoLoader.loadLibrary("fabricjni");
        ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_SO_FILE_END);
        com.facebook.systrace.Systrace.endSection(com.facebook.systrace.Systrace.TRACE_TAG_REACT_JAVA_BRIDGE);

        // The flag is set only after the load returns, so a load that throws leaves it false and a
        // later call tries again.
        sLoaded = true;
    }
}
