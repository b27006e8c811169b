package o;

/**
 * Debug-only settings. isPtFileLogsEnable turns on the feature-flag dashboard's overrides
 * (DashboardFeatureFlags.isFileLogsEnabled); it is off unless a debug build sets it.
 */
public final class DebugSettings {
   public static Boolean isPtFileLogsEnable = Boolean.FALSE;

   private DebugSettings() {
   }
}
