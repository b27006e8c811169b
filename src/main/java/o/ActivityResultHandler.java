/*
 * Callback contract for activity results that returns whether the result was handled, plus a
 * factory that supplies a new Facebook SDK CallbackManager.
 */
package o;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

public interface ActivityResultHandler {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public static final class Factory {
        public static final CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
