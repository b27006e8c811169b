/*
 * Chooses a MediaProjection-based strategy singleton for a request type, but only while
 * media-projection screenshots are enabled in SettingsManager; otherwise createStrategy yields
 * null.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.settings.SettingsManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CapturingStrategyFactory {
    private CapturingStrategyFactory() {
    }

    // Lets MediaProjectionCapturingStrategy create the shared instance.
    public CapturingStrategyFactory(DefaultConstructorMarker marker) {
        this();
    }

    private boolean isMediaProjectionEnabled() {
        return SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled();
    }

    private MediaProjectionCapturingStrategy strategyForType(int type) {
        // Type 0 maps to PermissionCapturingStrategy, type 1 to LegacyScreenshotStrategy, and any
        // other type, for example 2 or -1, to null.
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return LegacyScreenshotStrategy.INSTANCE;
        }
        return PermissionCapturingStrategy.INSTANCE;
    }

    public CapturingStrategy createStrategy(int type) {
        // The setting is read on each call; when it is off, null is returned whatever the type.
        if ((MediaProjectionCapturingStrategy.Companion.isMediaProjectionEnabled() ? this : null) != null) {
            return MediaProjectionCapturingStrategy.Companion.strategyForType(type);
        }
        return null;
    }
}
