package app;

import java.util.Map;

public class VersionInfo {

    public static final Map<String, Object> VERSION;

    static {
        // Version 0.69.1. The prerelease entry is present but holds null.
        VERSION = KeyValueMaps.of("major", 0, "minor", 69, "patch", 1, "prerelease", null);
    }
}
