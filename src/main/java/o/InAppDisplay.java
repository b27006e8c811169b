/*
 * Declares a display call for in-app messages, plus a static helper that forwards to it, passing
 * null instead of the callback list when flag has bit 0x10 set.
 */
package o;

import android.app.Activity;

import java.util.ArrayList;

public interface InAppDisplay extends BaseDisplay {

  public void display(Activity context, String title, String value, int icon, ArrayList<String> callback);

  public final static class DefaultArgs {
    public static void displayDefault(InAppDisplay instance, Activity context, String title, String value, int icon, ArrayList callback, int flag, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: charge");
      } else {
        instance.display(context, title, value, icon, (flag & 0x10) != 0 ? null : callback);
      }
    }
  }
}
