package o;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Loads one request through a byte-counting source and parses the stream into a result of type T.
 */
public final class ParsingLoadable<T> implements com.fentavio.storyly.exoplayer2.core.upstream.Loader.values_2 {

    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    public final DataRequest dataSpec;

    private final CountingSource dataSource;
    private final Parser<? extends T> parser;
    public final int type;
    public final long startTimeMs;

    /**
     * Volatile so that a result written by the loading thread is visible to getResult() callers on
     * other threads.
     */
    private volatile T result;

    public ParsingLoadable(UpstreamSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        this(dataSource, new DataRequest.Builder().setUri(uri).setFlags(1).build(), type, parser);
    }

    public ParsingLoadable(UpstreamSource dataSource, DataRequest dataSpec, int type,
                           Parser<? extends T> parser) {
        // The wrapper counts bytes for this loadable only, which bytesLoaded() reports.
        this.dataSource = new CountingSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.parser = parser;
        startTimeMs = LoadTime.now();
    }

    public final T getResult() {
        return result;
    }

    public long bytesLoaded() {
        return dataSource.getBytesRead();
    }

    public Uri getUri() {
        return dataSource.getLastOpenedUri();
    }

    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getLastResponseHeaders();
    }

    // com.fentavio.storyly.exoplayer2.core.upstream.Loader.values_2 implementation.

    @Override
    public final void valueOf() {
        // Do nothing.
    }

    @Override
    public final void Instrument() throws IOException {
        // Resetting the count means a repeated Instrument() call reports only the latest attempt's
        // bytes.
        dataSource.resetBytesRead();
        RequestInputStream dataSinkInputStream = new RequestInputStream(dataSource, dataSpec);
        try {
            dataSinkInputStream.open();
            // The URI is read after open(). A null URI fails the load before parsing starts.
            Uri manifestUri = Asserts.checkNotNull(dataSource.getRequestUri());
            result = parser.parse(manifestUri, dataSinkInputStream);
        } finally {
            // The stream is closed even when open() or parse() throws. In that case result keeps
            // its previous value, which is null on the first attempt.
            IoUtils.closeQuietly(dataSinkInputStream);
        }
    }
}
