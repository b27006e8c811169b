/*
 * Wraps a manifest parser so the parsed manifest is narrowed to a given list of stream keys. The
 * untyped parse entry point forwards to parseTyped, which runs the wrapped parser first and then
 * filters its result.
 */
package app;

import android.net.Uri;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyParser<T extends FilterableManifest<T>> implements ParsingLoadable.Parser {

    private final ParsingLoadable.Parser<? extends T> parser;
    private final List<StreamKey> streamKeys;

    public StreamKeyParser(ParsingLoadable.Parser<? extends T> parser, List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        return parseTyped(uri, input);
    }

    /**
     * Parses with the wrapped parser and applies the stream keys when any are given.
     */
    public T parseTyped(Uri uri, InputStream input) throws IOException {
        T parsedIndex = parser.parse(uri, input);
        // A null or empty key list returns the parsed manifest itself; otherwise copy(streamKeys)
        // builds the filtered copy, which needs a non-null parse result.
        return streamKeys == null || streamKeys.isEmpty() ? parsedIndex : parsedIndex.copy(streamKeys);
    }
}
