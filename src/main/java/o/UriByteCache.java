/*
 * Bounded map from URI to byte array that evicts entries in insertion order once it holds more
 * than maxSize of them.
 */
package o;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;

public final class UriByteCache {

    private final LinkedHashMap<Uri, byte[]> cache;

    public UriByteCache(final int maxSize) {
        // With accessOrder false, removeEldestEntry drops the earliest inserted key rather than
        // the least recently read one; with maxSize 2, a third put evicts the first key.
        cache = new LinkedHashMap<Uri, byte[]>(maxSize + 1, 1, false) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldest) {
                return size() > maxSize;
            }
        };
    }

    public byte[] get(Uri uri) {
        return uri == null ? null : cache.get(uri);
    }

    public byte[] put(Uri uri, byte[] data) {
        return cache.put(Assertions.checkNotNull(uri), Assertions.checkNotNull(data));
    }

    public byte[] remove(Uri uri) {
        return cache.remove(Assertions.checkNotNull(uri));
    }
}
