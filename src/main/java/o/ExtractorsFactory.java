/*
 * Contract for choosing an HLS segment extractor from the URI, first format, caption formats,
 * timestamp adjuster, response headers and input; create may throw IOException while reading.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtractorsFactory {

    /**
     * A shared default built with flags 0 and constantBitrateSeeking true.
     */
    ExtractorsFactory DEFAULT = new DefaultExtractorsFactory();

    HlsMediaChunkExtractor create(
        Uri uri,
        Format firstFormat,
        List<Format> codecSpecificFormats,
        TimestampAdjuster timestampTracker,
        Map<String, List<String>> responseHeaders,
        ExtractorInput input)
        throws IOException;
}
