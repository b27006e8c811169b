/*
 * Supplies the default set of container extractors. The uri-aware variant ignores its uri and map
 * and delegates to ExtractorFactories.createDefault with this factory.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class SuggestionClick implements ExtractorFactory {
    @Override // o.ExtractorFactory
    public final ContainerExtractor[] createExtractors() {
        return DefaultExtractors.create();
    }

    @Override // o.ExtractorFactory
    public ContainerExtractor[] createExtractorsFor(Uri uri, Map map) {
        return ExtractorFactories.createDefault(this);
    }
}
