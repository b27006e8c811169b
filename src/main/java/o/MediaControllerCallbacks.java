/*
 * Declares no members of its own beyond those of IMediaControllerCallback.
 */
package o;

import android.support.v4.media.session.IMediaControllerCallback;

public interface MediaControllerCallbacks extends IMediaControllerCallback {
}
