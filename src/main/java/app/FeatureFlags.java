package app;

import com.app.dream11.core.factory.ServiceFactory;

/** The features the app's config turns on, read from the settings the config is kept in. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static Boolean isPerfEventsEnabled() {
        return ServiceFactory.getInstance().appService.get().getConfig().isFeatureEnabled("is_perf_events_enabled");
    }
}
