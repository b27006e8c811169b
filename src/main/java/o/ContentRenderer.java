/*
 * Base for ExoPlayer renderers that owns the current SampleStream and reads from it for
 * subclasses. readSource moves buffer timestamps and format subsample offsets forward by the
 * stream offset, and skipSource moves positions back, so subclasses work in renderer time.
 * lastPositionUs tracks the furthest buffer time read and returns to Long.MIN_VALUE at end of
 * stream; hasReadStreamToEnd and isSourceReady are driven by that. setCurrentStreamFinal sets
 * inputEnded, and resetPosition or disable must clear it before replaceStream may run again.
 * createRendererException builds playback errors tagged with this renderer's name, index and
 * reported format support.
 */
package o;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

/**
 * Base renderer with a strict state cycle: 0 (disabled), 1 (enabled), 2 (started). enable moves 0
 * to 1, start 1 to 2, stop 2 to 1, disable 1 to 0; each step asserts the state it expects.
 * Subclasses react through the empty on* hooks.
 */
public abstract class ContentRenderer implements Renderer, RendererCapabilities {
    /**
     * Set at construction and returned by getTrackType; getIndex returns trackIndex instead.
     */
    private final int index;
    /**
     * A single holder is shared by every caller of getFormatHolder, which clears it on each call.
     */
    private final FormatHolder inputHolder;
    private Format[] streams;
    private SampleStream streamFormat;
    private RendererConfiguration formatHolder;
    private int trackIndex;
    /**
     * Added to buffer times in readSource and subtracted in skipSource, converting between stream
     * time and renderer time.
     */
    private long offsetUs;
    private PlayerId callback;
    private int state;
    private long lastPositionUs;
    private boolean inputEnded;
    private boolean inErrorHandling;

    public ContentRenderer(int index) {
        this.index = index;
        this.inputHolder = new FormatHolder();
        // Long.MIN_VALUE is the "position unset" sentinel that replaceStream, hasReadStreamToEnd and
        // isSourceReady test for.
        this.lastPositionUs = Long.MIN_VALUE;
    }

    @Override
    public final int getTrackType() {
        return this.index;
    }

    @Override
    public final void init(int trackIndex, PlayerId callback) {
        this.trackIndex = trackIndex;
        this.callback = callback;
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        // Steps run in a fixed order: state becomes 1, onEnabled runs, the stream is installed,
        // then resetPosition runs last. Because of that order, positionUs overwrites whatever
        // replaceStream stored in lastPositionUs, and onPositionReset runs after onStreamChanged.
        Assertions.checkState(this.state == 0);
        this.formatHolder = configuration;
        this.state = 1;
        this.onEnabled(joining, mayRenderStartOfStream);
        this.replaceStream(formats, stream, startPositionUs, offsetUs);
        this.resetPosition(positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.checkState(this.state == 1);
        this.state = 2;
        this.onStarted();
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        // A stream cannot be swapped once input was marked ended; resetPosition or disable clears
        // the flag first.
        Assertions.checkState(!this.inputEnded);
        this.streamFormat = stream;
        // Only an unset position is replaced. A stream swapped mid-read keeps the furthest
        // position reached, while after an end of stream the new stream's start position becomes
        // the reading position.
        if (this.lastPositionUs == Long.MIN_VALUE) {
            this.lastPositionUs = startPositionUs;
        }

        this.streams = formats;
        // The new offset applies to every later readSource and skipSource call.
        this.offsetUs = offsetUs;
        this.onStreamChanged(formats, startPositionUs, offsetUs);
    }

    @Override
    public final SampleStream getStream() {
        return this.streamFormat;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        // True from construction until a position is set, and again once readSource sees an
        // end-of-stream buffer.
        return this.lastPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final long getReadingPositionUs() {
        return this.lastPositionUs;
    }

    @Override
    public final void setCurrentStreamFinal() {
        // Stays set until resetPosition or disable clears it.
        this.inputEnded = true;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return this.inputEnded;
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        Assertions.checkNotNull(this.streamFormat).maybeThrowError();
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        this.resetPosition(positionUs, false);
    }

    private void resetPosition(long positionUs, boolean joining) throws ExoPlaybackException {
        // Clearing the final flag here is what lets replaceStream run again after a seek.
        this.inputEnded = false;
        this.lastPositionUs = positionUs;
        this.onPositionReset(positionUs, joining);
    }

    @Override
    public MediaClock getMediaClock() {
        // Not final, so a subclass that drives playback time can return its own clock.
        return null;
    }

    protected void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws ExoPlaybackException {
    }

    protected void onStarted() throws ExoPlaybackException {
    }

    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) throws ExoPlaybackException {
    }

    protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    }

    @Override
    public final void stop() {
        // Only a started renderer can be stopped, and it drops back to enabled, not to 0.
        Assertions.checkState(this.state == 2);
        this.state = 1;
        this.onStopped();
    }

    @Override
    public final void disable() {
        Assertions.checkState(this.state == 1);
        // The configuration and player id survive disable; only the stream, the formats, the final
        // flag and the holder contents are dropped.
        this.inputHolder.clear();
        this.state = 0;
        this.streamFormat = null;
        this.streams = null;
        this.inputEnded = false;
        this.onDisabled();
    }

    protected void onStopped() {
    }

    protected void onDisabled() {
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
    }

    @Override
    public final void reset() {
        Assertions.checkState(this.state == 0);
        this.inputHolder.clear();
        this.onReset();
    }

    protected void onReset() {
    }

    protected final FormatHolder getFormatHolder() {
        // Clearing on every call means any format left by an earlier read is gone; callers get the
        // same object back each time.
        this.inputHolder.clear();
        return this.inputHolder;
    }

    protected final Format[] getStreamFormats() {
        return Assertions.checkNotNull(this.streams);
    }

    protected final RendererConfiguration getConfiguration() {
        return Assertions.checkNotNull(this.formatHolder);
    }

    protected final int getIndex() {
        return this.trackIndex;
    }

    protected final PlayerId getPlayerId() {
        return Assertions.checkNotNull(this.callback);
    }

    protected final ExoPlaybackException createRendererException(Throwable cause, Format format, int errorCode) {
        return this.createRendererException(cause, format, false, errorCode);
    }

    protected final ExoPlaybackException createRendererException(Throwable cause, Format format, boolean isRecoverable, int errorCode) {
        // The value 4 is also the fallback used when format is null, when supportsFormat throws,
        // or when this method is re-entered while already querying.
        int formatSupport = 4;
        // guards against re-entering while the format support is being queried
        if (format != null && !this.inErrorHandling) {
            this.inErrorHandling = true;

            try {
                // If supportsFormat itself ends up creating a renderer exception, the set flag
                // makes that nested call skip the query and use the fallback.
                formatSupport = RendererCapabilities.getFormatSupport(this.supportsFormat(format));
            } catch (ExoPlaybackException e) {
                formatSupport = 4;
            } finally {
                this.inErrorHandling = false;
            }
        }

        return ExoPlaybackException.createForRenderer(cause, this.getName(), this.getIndex(), format, formatSupport, isRecoverable, errorCode);
    }

    protected final int readSource(FormatHolder holder, DecoderInputBuffer buffer, int readFlags) {
        int result = Assertions.checkNotNull(this.streamFormat).readData(holder, buffer, readFlags);
        if (result == -4) {
            // a buffer was read
            if (buffer.isEndOfStream()) {
                // End of stream marks the position unset again. The buffer is reported as -4 only
                // after setCurrentStreamFinal; otherwise -3 is returned.
                this.lastPositionUs = Long.MIN_VALUE;
                return this.inputEnded ? -4 : -3;
            }

            // Example: with offsetUs 1,000,000, a sample at stream time 500,000 is handed out at
            // 1,500,000.
            buffer.timeUs += this.offsetUs;
            // Taking the max keeps the position from moving backwards: reading 1,500,000 and then
            // 1,400,000 leaves it at 1,500,000.
            this.lastPositionUs = Math.max(this.lastPositionUs, buffer.timeUs);
        } else if (result == -5) {
            // a format was read
            Format format = Assertions.checkNotNull(holder.format);
            // Long.MAX_VALUE is left untouched; any other subsample offset is shifted by the same
            // offsetUs, so 200 becomes 1,000,200 with offsetUs 1,000,000.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                holder.format = format.buildUpon().setSubsampleOffsetUs(format.subsampleOffsetUs + this.offsetUs).build();
            }
        }

        return result;
    }

    protected int skipSource(long positionUs) {
        // The reverse of readSource's shift: with offsetUs 1,000,000, skipping to 1,500,000 asks
        // the stream for 500,000.
        return Assertions.checkNotNull(this.streamFormat).skipData(positionUs - this.offsetUs);
    }

    protected final boolean isSourceReady() {
        // After end of stream the source counts as ready only if the stream was marked final;
        // before that, the stream's own isReady decides.
        return this.hasReadStreamToEnd() ? this.inputEnded : Assertions.checkNotNull(this.streamFormat).isReady();
    }

    @Override
    public void setPlaybackSpeed(float scale, float targetScale) {
    }
}
