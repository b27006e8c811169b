/*
 * Serves one whole sample of one known format as a media period. continueLoading starts a single
 * load that reads the DataSpec into a growing byte array, onLoadCompleted stores the bytes and
 * their count, and each SampleStreamImpl made by selectTracks then hands out the format and that
 * sample, at time zero. The outer fields sampleData, sampleSize and loadCompleted are written by
 * the loader callbacks and read by the streams. Load errors are retried through the
 * LoadErrorHandlingPolicy or, when treatErrorsAsEndOfStream is set and retries are spent, turned
 * into a finished load without data. Load start, completion, cancel and error are reported through
 * the event dispatcher.
 */
package app;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

final class SingleSampleMediaPeriod implements MediaPeriod, com.fentavio.storyly.exoplayer2.core.upstream.Loader.Callback<SingleSampleMediaPeriod.SingleSampleLoadable> {
    int sampleSize;
    byte[] sampleData;
    boolean loadCompleted;
    private final DataSpec dataSpec;
    private final DataSource.Factory dataSourceFactory;
    private final TransferListener transferListener;
    final Format trackFormat;
    private final long startPositionUs;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;

    final boolean treatErrorsAsEndOfStream;
    private final TrackGroupArray trackGroupArray;
    private final ArrayList<SampleStreamImpl> sampleStreams;

    final com.fentavio.storyly.exoplayer2.core.upstream.Loader loader;

    public SingleSampleMediaPeriod(DataSpec dataSpec, DataSource.Factory dataSourceFactory,
                            TransferListener transferListener, Format trackFormat, long startPositionUs,
                            LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher,
                            boolean treatErrorsAsEndOfStream) {
        this.dataSpec = dataSpec;
        this.dataSourceFactory = dataSourceFactory;
        this.transferListener = transferListener;
        this.trackFormat = trackFormat;
        this.startPositionUs = startPositionUs;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.treatErrorsAsEndOfStream = treatErrorsAsEndOfStream;
        // Exactly one track group holding exactly one format, so every selection refers to
        // trackFormat.
        trackGroupArray = new TrackGroupArray(new TrackGroup[] {new TrackGroup(new Format[] {trackFormat})});
        sampleStreams = new ArrayList<>();
        loader = new com.fentavio.storyly.exoplayer2.core.upstream.Loader("SingleSampleMediaPeriod");
    }

    public void release() {
        loader.ah$b();
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        // Preparation finishes at once with no I/O, because the only format is already known at
        // construction.
        callback.onPrepared(this);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroupArray;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        for (int i = 0; i < selections.length; i++) {
            // A held stream is dropped when its selection is gone or may not be kept. Example:
            // selections=[s], mayRetainStreamFlags=[false], streams=[old] removes old, then the
            // next check creates a new stream and sets streamResetFlags[0]; the arrays must be at
            // least as long as selections.
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                sampleStreams.remove(streams[i]);
                streams[i] = null;
            }
            if (streams[i] == null && selections[i] != null) {
                SampleStreamImpl stream = new SampleStreamImpl();
                sampleStreams.add(stream);
                streams[i] = stream;
                streamResetFlags[i] = true;
            }
        }
        // No position adjustment is made; the requested position is returned unchanged.
        return positionUs;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // No load is started once the sample is complete or while either loader check values() or
        // Instrument() is true, so at most one load runs at a time.
        if (loadCompleted || loader.values() || loader.Instrument()) {
            return false;
        }

        // A new data source is made for each load, and the transfer listener is attached before
        // the load begins.
        DataSource dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        SingleSampleLoadable loadable = new SingleSampleLoadable(dataSpec, dataSource);
        // The retry count passed to the loader comes from the policy, and the same count is used
        // in onLoadError to decide when an error may be propagated.
        long elapsedRealtimeMs = loader.startLoading(loadable, this, loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1));
        eventDispatcher.loadStarted(
                new LoadEventInfo(loadable.loadTaskId, dataSpec, elapsedRealtimeMs),
                1, -1, trackFormat, 0,
                null, 0L, startPositionUs);
        return true;
    }

    @Override
    public boolean isLoading() {
        return loader.values();
    }

    @Override
    public long getNextLoadPositionUs() {
        // Long.MIN_VALUE once the sample is loaded or while loading; otherwise 0, the only sample
        // time this period uses.
        return (loadCompleted || loader.values()) ? Long.MIN_VALUE : 0;
    }

    @Override
    public long getBufferedPositionUs() {
        // Buffered position is 0 until the load completes, then Long.MIN_VALUE.
        return loadCompleted ? Long.MIN_VALUE : 0;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {

    }

    @Override
    public long seekToUs(long positionUs) {
        // No data buffering in "SingleSampleMediaPeriod", but seek can be performed within data
        // buffer, because data buffer was loaded as a whole.
        for (int i = 0; i < sampleStreams.size(); i++) {
            // resetState moves ended streams back to the format-read state so the same sample can
            // be read again after the seek.
            sampleStreams.get(i).resetState();
        }
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {

    }

    @Override
    public void maybeThrowPrepareError() {

    }

    @Override
    public long readDiscontinuity() {
        return -9223372036854775807L;
    }

    @Override
    public void onLoadCompleted(SingleSampleLoadable loadable, long elapsedRealtimeMs,
                              long loadDurationMs) {
        // The size comes from bytes read, not data.length, since the buffer is over-allocated: a
        // 1500-byte sample leaves data at 2048 bytes and sampleSize at 1500.
        sampleSize = (int) loadable.dataSource.getBytesRead();
        sampleData = Assertions.checkNotNull(loadable.data);
        // Setting this makes isReady true and lets readData deliver the stored bytes.
        loadCompleted = true;
        StatsDataSource dataSource = loadable.dataSource;
        dataSource.getLastOpenedUri();
        dataSource.getLastResponseHeaders();
        LoadEventInfo loadEventInfo = new LoadEventInfo();
        eventDispatcher.loadCompleted(
                loadEventInfo, 1, -1, trackFormat,
                0,
                null, 0L, startPositionUs);
    }

    @Override
    public void onLoadCanceled(SingleSampleLoadable loadable, long elapsedRealtimeMs,
                             long loadDurationMs, boolean released) {
        StatsDataSource dataSource = loadable.dataSource;
        dataSource.getLastOpenedUri();
        dataSource.getLastResponseHeaders();
        dataSource.getBytesRead();
        LoadEventInfo loadEventInfo = new LoadEventInfo();
        eventDispatcher.loadCanceled(
                loadEventInfo, 1, -1, null, 0,
                null, 0L, startPositionUs);
    }

    @Override
    public com.fentavio.storyly.exoplayer2.core.upstream.Loader.LoadErrorAction onLoadError(SingleSampleLoadable loadable, long elapsedRealtimeMs,
                                                                                             long loadDurationMs, IOException error, int errorCount) {
        StatsDataSource dataSource = loadable.dataSource;
        dataSource.getLastOpenedUri();
        dataSource.getLastResponseHeaders();
        dataSource.getBytesRead();
        LoadEventInfo loadEventInfo = new LoadEventInfo();
        new MediaLoadData(
                1, -1, trackFormat, 0,
                null, 0L, Util.usToMs(startPositionUs));
        LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo = new LoadErrorHandlingPolicy.LoadErrorInfo(error, errorCount);

        com.fentavio.storyly.exoplayer2.core.upstream.Loader.LoadErrorAction loadErrorAction;
        long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(loadErrorInfo);
        // Propagation is allowed when the policy gives no retry delay (it returns
        // -9223372036854775807) or errorCount has reached the minimum retry count.
        boolean errorCanBePropagated =
                retryDelayMs == -9223372036854775807L
                        || errorCount >= loadErrorHandlingPolicy.getMinimumLoadableRetryCount(1);
        // Marking the load complete with sampleData still null makes readData report end of stream
        // instead of an error.
        if (treatErrorsAsEndOfStream && errorCanBePropagated) {
            Log.w("Loading failed, treating as end-of-stream.", error);
            loadCompleted = true;
            loadErrorAction = com.fentavio.storyly.exoplayer2.core.upstream.Loader.InstrumentAction_4;
        } else {
            // Otherwise a retry after the policy's delay is scheduled, e.g. 1000 ms gives
            // createRetryAction(false, 1000); with no delay the loader's $values action is used.
            loadErrorAction =
                    retryDelayMs != -9223372036854775807L
                            ? com.fentavio.storyly.exoplayer2.core.upstream.Loader.createRetryAction(false, retryDelayMs)
                            : com.fentavio.storyly.exoplayer2.core.upstream.Loader.$values;
        }
        // Any action that is not a retry is reported to listeners as canceled.
        boolean wasCanceled = !loadErrorAction.isRetry();
        eventDispatcher.loadError(
                loadEventInfo,
                1,
                -1,
                trackFormat,
                0,
                null,
                0L,
                startPositionUs, error, wasCanceled);

        return loadErrorAction;
    }

    /**
     * Loads a single sample.
     */
    static final class SingleSampleLoadable implements com.fentavio.storyly.exoplayer2.core.upstream.Loader.Loadable {

        /**
         * Id taken from LoadEventInfo.getNewId and sent with the loadStarted event for this load.
         */
        public final long loadTaskId;
        public final DataSpec dataSpec;

        /**
         * Wrapped so getBytesRead gives the running count that Instrument uses as its write offset
         * and onLoadCompleted uses as the sample size.
         */
        private final StatsDataSource dataSource;
        /**
         * The array is kept across retries of the same loadable; only the byte count is reset, so
         * a new attempt overwrites from the start.
         */
        private byte[] data;

        public SingleSampleLoadable(DataSpec dataSpec, DataSource dataSource) {
            loadTaskId = LoadEventInfo.getNewId();
            this.dataSpec = dataSpec;
            this.dataSource = new StatsDataSource(dataSource);
        }

        @Override
        public void valueOf() {
        }

        @Override
        public void Instrument() throws IOException {
            // Resetting the count makes a retried attempt write again from offset 0.
            dataSource.resetBytesRead();
            try {
                dataSource.open(dataSpec);
                int result = 0;
                // Reads until the data source returns -1, growing the buffer as it fills up.
                while (result != -1) {
                    // The write offset equals the bytes read so far in this attempt.
                    int sampleSize = (int) dataSource.getBytesRead();
                    if (data == null) {
                        data = new byte[1024];
                    } else if (sampleSize == data.length) {
                        // The buffer doubles once full, 1024 to 2048 to 4096, so it always has
                        // room for the next read.
                        data = Arrays.copyOf(data, data.length * 2);
                    }
                    result = dataSource.read(data, sampleSize, data.length - sampleSize);
                }
            } finally {
                // The source is closed even when open or read throws, and the exception still
                // reaches the loader.
                DataSourceUtil.closeQuietly(dataSource);
            }
        }
    }

    final class SampleStreamImpl implements SampleStream {

        // 0: format not yet read, 1: format read, 2: end of stream
        private int state;
        /**
         * Ensures downstreamFormatChanged is sent once per stream, on its first read or skip.
         */
        private boolean formatSent;

        public void resetState() {
            // Only an ended stream is rewound; a stream that has not yet sent its format keeps
            // state 0 and still sends it first.
            if (state == 2) {
                state = 1;
            }
        }

        @Override
        public boolean isReady() {
            return loadCompleted;
        }

        @Override
        public void maybeThrowError() throws IOException {
            // When errors are treated as end of stream nothing is thrown here; otherwise the
            // loader's InstrumentAction is called.
            if (!treatErrorsAsEndOfStream) {
                loader.InstrumentAction();
            }
        }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
            notifyFormatChanged();
            // A load finished without data (an error treated as end of stream) ends the stream at
            // once.
            if (loadCompleted && sampleData == null) {
                state = 2;
            }
            // An ended stream sets flag 4 on the buffer and returns -4 on every call.
            if (state == 2) {
                buffer.$values(4);
                return -4;
            }
            // The format goes out first: on the first read, or when bit 2 of readFlags is set,
            // trackFormat is placed in formatHolder and -5 is returned.
            if ((readFlags & 2) != 0 || state == 0) {
                formatHolder.format = trackFormat;
                state = 1;
                return -5;
            }
            if (!loadCompleted) {
                // Returns -3 while the sample is still loading.
                return -3;
            }
            // The whole sample is given at time 0. Example: first call returns -5, the next call
            // after loading copies sampleSize bytes and returns -4, and a third call returns -4 as
            // end of stream.
            buffer.$values(1);
            buffer.timeUs = 0;
            // With bit 4 of readFlags set, the buffer is flagged but no sample bytes are copied.
            if ((readFlags & 4) == 0) {
                buffer.values(sampleSize);
                buffer.valueOf.put(sampleData, 0, sampleSize);
            }
            // With bit 1 of readFlags set the state is left unchanged, so the same sample is read
            // again on the next call.
            if ((readFlags & 1) == 0) {
                state = 2;
            }
            return -4;
        }

        @Override
        public int skipData(long positionUs) {
            notifyFormatChanged();
            // Skipping to a position of 0 or less, or after the end, skips nothing; any later
            // position skips the one sample, ends the stream and returns 1.
            if (positionUs <= 0 || state == 2) {
                return 0;
            }
            state = 2;
            return 1;
        }

        private void notifyFormatChanged() {
            if (!formatSent) {
                // The track type is derived from the format's sample MIME type through
                // MimeTypes.getTrackType.
                eventDispatcher.downstreamFormatChanged(
                        MimeTypes.getTrackType(trackFormat.sampleMimeType),
                        trackFormat,
                        0,
                        null,
                        0);
                formatSent = true;
            }
        }
    }
}
