/*
 * Holds a static map of version parts: major, minor, patch and a null prerelease.
 */
package app;

import java.util.Map;
import com.facebook.react.common.MapBuilder;

public class VersionInfo {

    public static final Map<String, Object> VERSION;

    static {
        VERSION = MapBuilder.of("major", 0, "minor", 69, "patch", 1, "prerelease", null);
    }
}
