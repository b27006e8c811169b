/*
 * Adapts a single extractor chosen for an HLS segment to HlsMediaChunkExtractor. init, read and
 * onTruncatedSegmentParsed forward to the wrapped extractor, and the two type checks classify it
 * by its class. recreate builds a fresh extractor of the same class, using the stored format
 * language and timestamp adjuster, and wraps it in a new holder.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.WebvttExtractor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;

public final class ExtractorHolder implements HlsMediaChunkExtractor {

    /**
     * Static, so one PositionHolder is shared by every instance and handed to each extractor.read
     * call.
     */
    private static final PositionHolder POSITION_HOLDER = new PositionHolder();

    /**
     * Package-private, so other classes in package o can reach the wrapped extractor.
     */
    final Extractor extractor;

    private final Format format;
    private final TimestampAdjuster timestampAdjuster;

    public ExtractorHolder(
        Extractor extractor, Format format, TimestampAdjuster timestampAdjuster) {
        this.extractor = extractor;
        this.format = format;
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractor.init(output);
    }

    @Override
    public boolean read(ExtractorInput input) throws IOException {
        // Returns true only when the extractor reports 0, meaning it can keep reading; end of
        // input or a seek request gives false.
        return this.extractor.read(input, POSITION_HOLDER) == 0;
    }

    @Override
    public boolean isPackedAudioExtractor() {
        Extractor extractor = this.extractor;
        // TS, fragmented MP4 and WebVTT extractors report false.
        return extractor instanceof AdtsExtractor
            || extractor instanceof Ac3Extractor
            || extractor instanceof Ac4Extractor
            || extractor instanceof Mp3Extractor;
    }

    @Override
    public boolean isReusable() {
        Extractor extractor = this.extractor;
        // Only TS and fragmented MP4 extractors count as reusable, and recreate rejects exactly
        // those two.
        return (extractor instanceof TsExtractor) || (extractor instanceof FragmentedMp4Extractor);
    }

    @Override
    public HlsMediaChunkExtractor recreate() {
        // TS and fragmented MP4 extractors cannot be recreated. WebVTT is rebuilt with the same
        // language and tracker, and the others come from no-argument constructors.
        Assertions.checkState(!this.isReusable());
        Extractor recreatedExtractor;
        Extractor extractor = this.extractor;
        if (extractor instanceof WebvttExtractor) {
            recreatedExtractor = new WebvttExtractor(this.format.language, this.timestampAdjuster);
        } else if (extractor instanceof AdtsExtractor) {
            recreatedExtractor = new AdtsExtractor();
        } else if (extractor instanceof Ac3Extractor) {
            recreatedExtractor = new Ac3Extractor();
        } else if (extractor instanceof Ac4Extractor) {
            recreatedExtractor = new Ac4Extractor();
        } else if (extractor instanceof Mp3Extractor) {
            recreatedExtractor = new Mp3Extractor();
        } else {
            throw new IllegalStateException(
                "Unexpected extractor type for recreation: "
                    + this.extractor.getClass().getSimpleName());
        }
        // The new holder keeps the same format and adjuster, so recreating it again gives the same
        // kind of extractor.
        return new ExtractorHolder(recreatedExtractor, format, timestampAdjuster);
    }

    @Override
    public void onTruncatedSegmentParsed() {
        // Seeking to position 0 at time 0 puts the extractor back in its starting state after a
        // segment ends early.
        this.extractor.seek(0, 0);
    }
}
