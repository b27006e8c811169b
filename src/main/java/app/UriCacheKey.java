/*
 * Cache key contract that exposes a URI string and a URI match test, and declares equals and
 * hashCode.
 */
package app;

import android.net.Uri;

public interface UriCacheKey {
    boolean isResourceIdForDebugging();

    String getUriString();

    boolean containsUri(Uri uri);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
