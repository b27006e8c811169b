/*
 * ExtractorsFactory type with a shared DEFAULT backed by EmptyExtractorsFactory. It redeclares
 * both createExtractors overloads; the second also takes a URI and a map of response headers.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public interface TabDataSource extends ExtractorsFactory {
    public static final TabDataSource DEFAULT = new EmptyExtractorsFactory();

    @Override
    Extractor[] createExtractors();

    @Override
    Extractor[] createExtractors(Uri uri, Map<String, List<String>> map);
}
