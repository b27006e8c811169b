/*
 * Writes React Native log messages to FLog and, for warnings, also to the JavaScript console
 * through RCTLog.
 */
package o;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.util.RCTLog;
import com.facebook.common.logging.FLog;

public class RNLog
{
  public static void logWarning(ReactContext context, String message)
  {
    // Level 5 passes the threshold in logToReact and maps to "warn".
    logToReact(context, message, 5);
    FLog.w("ReactNative", message);
  }
  
  public static void logInfo(String message)
  {
    FLog.i("ReactNative", message);
  }
  
  private static void logToReact(ReactContext context, String message, int level)
  {
    // Only levels 5 and above reach JavaScript, and only when both the context and the message are
    // non-null.
    if ((level >= 5) && (context != null) && (message != null)) {
      context.getJSModule(RCTLog.class).logIfNoNativeHook(levelName(level), message);
    }
  }
  
  private static String levelName(int level)
  {
    // 2 and 3 map to "log", 4 and 5 to "warn", 6 to "error", and any other value to "none".
    if ((level != 2) && (level != 3))
    {
      if ((level != 4) && (level != 5))
      {
        if (level != 6) {
          return "none";
        }
        return "error";
      }
      return "warn";
    }
    return "log";
  }
}
