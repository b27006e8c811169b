/*
 * Loads native libraries through System.loadLibrary, ignoring flags and returning true unless
 * loading throws.
 */
package o;

import com.facebook.soloader.nativeloader.SystemDelegate;

public class LibraryLoader extends SystemDelegate {

    @Override
    public boolean loadLibrary(String lib, int flags) {
        System.loadLibrary(lib);
        return true;
    }

}
