/*
 * Supplies no extractors: both overloads return a new zero-length Extractor array, the Uri-and-map
 * overload ignoring its arguments and delegating.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

public final class EmptyExtractorsFactory implements TabDataSource {
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[0];
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        return createExtractors();
    }
}
