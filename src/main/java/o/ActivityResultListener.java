/*
 * Callback reporting either a dismissal or a result carrying a string, an int code and an Intent.
 */
package o;

import android.content.Intent;

public interface ActivityResultListener {
    void onDismiss();

    void onResult(String string, int i, Intent intent);
}
