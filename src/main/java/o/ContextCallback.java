/*
 * Single-method callback through which code receives an Android Context.
 */
package o;

import android.content.Context;

public interface ContextCallback {

    void onContext(Context context);
}
