package common;

/**
 * Stand-in for the set-up of the third-party analytics SDKs (CleverTap, Firebase, AppsFlyer),
 * which are outside services not run here. Only the in-house tracker (EventQueue) records events.
 */
public final class AnalyticsSetup {
    private AnalyticsSetup() {
    }

    public static void init() {
    }
}
