/*
 * Interface for logging messages at three levels, resetting, enabling, setting named boolean
 * flags, passing five tracking strings and setting a Uri.
 */
package o;

import android.net.Uri;

public interface setNextTransition {
    void logError(String message);

    void logEvent(String message);

    void logWarning(String message);

    void reset();

    void setEnabled(boolean enabled);

    void setFlag(String name, boolean value);

    void setTrackingParams(String first, String second, String third, String fourth, String fifth);

    void setUri(Uri uri);
}
