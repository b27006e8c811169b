package o;

import java.io.IOException;

public final class ExtractorHolder implements ExtractorWrapper {

    /**
     * This holder is shared by all instances, and the position that read writes into it is never
     * looked at here.
     */
    private static final PositionHolder POSITION_HOLDER = new PositionHolder();

    final Extractor extractor;

    private final Format format;
    private final TimestampTracker timestampAdjuster;

    public ExtractorHolder(
        Extractor extractor, Format format, TimestampTracker timestampAdjuster) {
        this.extractor = extractor;
        this.format = format;
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.extractor.init(output);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Returns true only when a single read returns 0.
        return this.extractor.read(input, POSITION_HOLDER) == 0;
    }

    @Override
    public boolean isReusable() {
        Extractor extractor = this.extractor;
        // TS, AC3 and FLV extractors report false.
        return extractor instanceof AdtsExtractor
            || extractor instanceof Mp4Extractor
            || extractor instanceof WavExtractor
            || extractor instanceof Mp3Extractor;
    }

    @Override
    public boolean isPackedAudio() {
        Extractor extractor = this.extractor;
        return (extractor instanceof TsExtractor) || (extractor instanceof Ac3Extractor);
    }

    @Override
    public ExtractorWrapper recreate() {
        // TS and AC3 extractors cannot be recreated. FLV is rebuilt with the same DRM data and
        // tracker, and the others come from no-argument constructors.
        Assertions.checkState(!this.isPackedAudio());
        Extractor recreatedExtractor;
        Extractor extractor = this.extractor;
        if (extractor instanceof FlvExtractor) {
            recreatedExtractor = new FlvExtractor(this.format.drmInitData, this.timestampAdjuster);
        } else if (extractor instanceof AdtsExtractor) {
            recreatedExtractor = new AdtsExtractor();
        } else if (extractor instanceof Mp4Extractor) {
            recreatedExtractor = new Mp4Extractor();
        } else if (extractor instanceof WavExtractor) {
            recreatedExtractor = new WavExtractor();
        } else if (extractor instanceof Mp3Extractor) {
            recreatedExtractor = new Mp3Extractor();
        } else {
            throw new IllegalStateException(
                "Unexpected extractor type for recreation: "
                    + this.extractor.getClass().getSimpleName());
        }
        return new ExtractorHolder(recreatedExtractor, format, timestampAdjuster);
    }

    @Override
    public void seek() {
        // Puts the wrapped extractor back to position 0 and time 0.
        this.extractor.seek(0, 0);
    }
}
