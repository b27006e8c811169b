/*
 * Runs one load of a URI or DataSpec through a byte-counting wrapper around the given DataSource,
 * hands the opened stream to a Parser, and keeps the parsed value for getResult. load is the only
 * writer of result, which stays null until a load finishes parsing. The volatile field makes a
 * finished result visible to threads other than the one that loaded it. bytesLoaded, getUri and
 * getResponseHeaders read what the wrapper recorded during the latest load.
 */
package o;

import android.net.Uri;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class ParsingLoadable<T> implements Loader.Loadable {

    /**
     * Implementations read inputStream to build the result; the Uri they receive is the one
     * reported by the opened source.
     */
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    public final DataSpec dataSpec;

    private final StatsDataSource dataSource;
    private final Parser<? extends T> parser;
    public final int type;
    public final long loadTaskId;

    private volatile T result;

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        // Wraps the bare URI in a DataSpec with flags set to 1, so both constructors end in the
        // second one.
        this(dataSource, new DataSpec.Builder().setUri(uri).setFlags(1).build(), type, parser);
    }

    public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type,
                           Parser<? extends T> parser) {
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.parser = parser;
        // Takes a fresh id from LoadEventInfo once per instance, not once per load() call.
        loadTaskId = LoadEventInfo.getNewId();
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

    // Loader.Loadable implementation.

    @Override
    public final void cancelLoad() {
        // Do nothing.
    }

    @Override
    public final void load() throws IOException {
        // Resetting the count means a repeated load() call reports only the latest attempt's
        // bytes.
        dataSource.resetBytesRead();
        DataSourceInputStream dataSinkInputStream = new DataSourceInputStream(dataSource, dataSpec);
        try {
            dataSinkInputStream.open();
            // The URI reported by the opened source, not necessarily the one in dataSpec, goes to
            // the parser; a null URI throws before any parsing.
            Uri manifestUri = Assertions.checkNotNull(dataSource.getUri());
            result = parser.parse(manifestUri, dataSinkInputStream);
        } finally {
            // Runs whether parsing succeeds or throws, and close errors are swallowed, so a parser
            // exception is the one that propagates.
            Util.closeQuietly(dataSinkInputStream);
        }
    }
}
