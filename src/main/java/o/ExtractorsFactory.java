package o;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {

    /**
     * Uses flags 0 with constantBitrateSeeking true.
     */
    ExtractorsFactory DEFAULT = new DefaultExtractorsFactory();

    ExtractorWrapper create(
        Uri uri,
        Format firstFormat,
        List<Format> codecSpecificFormats,
        TimestampTracker timestampTracker,
        Map<String, List<String>> responseHeaders,
        ExtractorInput input)
        throws IOException;
}
