package app;

import android.net.Uri;

import com.fentavio.storyly.exoplayer2.common.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyParser<T extends StreamFilterable<T>> implements Loadable.Parser {

    private final Loadable.Parser<? extends T> parser;
    private final List<StreamKey> streamKeys;

    public StreamKeyParser(Loadable.Parser<? extends T> parser, List<StreamKey> streamKeys) {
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
        return streamKeys == null || streamKeys.isEmpty() ? parsedIndex : parsedIndex.filter(streamKeys);
    }
}
