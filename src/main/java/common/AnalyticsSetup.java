package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;

import shared.AppsFlyerTracker;
import shared.InHouseQueueTracker;
import shared.IxtelinTracker;
import shared.TrackerManager;

/**
 * Registers the app's analytics backends with the process's TrackerManager, once the services are
 * built: the in-house queue, AppsFlyer and Ixtelin. Nothing here tracks events through CleverTap,
 * Firebase or Datadog, so they get no backend and events routed to them are dropped.
 */
public final class AnalyticsSetup {
    private AnalyticsSetup() {
    }

    public static void init() {
        ServiceFactory services = ServiceFactory.getInstance();
        TrackerManager trackers = shared.AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager();
        trackers.register(EventTracker.IN_HOUSE, new InHouseQueueTracker(services.accessor().eventServices()));
        trackers.register(EventTracker.APPSFLYER, new AppsFlyerTracker(services.accessor().eventServicesManager()));
        trackers.register(EventTracker.IXTELIN, new IxtelinTracker());
    }
}
