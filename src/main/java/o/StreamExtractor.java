/*
 * Extracts one audio track from a stream laid out as ID3 data, a stream marker, a run of metadata
 * blocks and then frames. read advances a six-state machine one step per call: metadata, header
 * peek, marker, metadata blocks, frame start and seek map, then samples. It returns 0 after each
 * step, -1 once the last frame is written, or the seeker's result during a seek. init must run
 * before read, because later steps write to the outputs it stores. In the sample state, bytes are
 * buffered up to 32768 at a time, and each frame is emitted once the next frame header is found or
 * input ends.
 */
package o;

import com.fentavio.storyly.exoplayer2.common.metadata.Metadata;

import java.io.IOException;

public final class StreamExtractor implements Extractor {
    /**
     * 42 bytes peeked by readHeader and later passed to getFormat.
     */
    private final byte[] header;
    private final boolean skipId3;
    private final FrameReader.SampleNumberHolder scratch;
    /**
     * Built up across metadata blocks in readSeekTable, then used by the seek map and frame steps.
     */
    private StreamMetadata streamInfo;
    /**
     * Set only when createSeekMap falls back to frame seeking; while it is null, readFrames and
     * seek skip it.
     */
    private FrameSeeker seeker;
    private int dataStartOffset;
    private int state;
    /**
     * Holds the current frame's first sample number, which outputDuration converts to
     * microseconds; -1 makes readFrames read the sample number from input first.
     */
    private long pendingTimeUs;
    /**
     * Lower bound on frame size, never below 6; the sync search skips this far into a frame before
     * it looks for the next header.
     */
    private int minPayloadSize;
    private final ParsableBuffer buffer;
    /**
     * Bytes of the current frame already passed to the track output; reset to 0 when a new frame
     * starts.
     */
    private int bufferedBytes;
    private Metadata metadata;
    private ExtractorOutput output;
    private TrackOutput trackOutput;

    /**
     * The switch in read uses the literal numbers rather than these names, so these constants must
     * keep their values.
     */
    private static final int STATE_READ_METADATA = 0;

    private static final int STATE_READ_HEADER = 1;

    private static final int STATE_SEEK_TO_START_OF_METADATA_BLOCKS = 2;

    private static final int STATE_READ_METADATA_BLOCKS = 3;

    private static final int STATE_SEEK_TO_END_OF_METADATA_BLOCKS = 4;

    private static final int STATE_READ_SAMPLES = 5;

    static {
        new StreamExtractorFactory();
    }

    static Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    public StreamExtractor() {
        this(0);
    }

    /**
     * Bit 1 of flags turns off keeping ID3 metadata; no other bit is read.
     */
    public StreamExtractor(int flags) {
        byte[] headerData = new byte[42];
        header = headerData;
        byte[] bufferData = new byte[32768];
        buffer = new ParsableBuffer(bufferData, 0);
        skipId3 = (flags & 1) != 0;
        scratch = new FrameReader.SampleNumberHolder();
        state = 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        StreamMetadataReader.peekId3Metadata(input, false);
        return StreamMetadataReader.checkAndPeekStreamMarker(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // Declares a single track with id 0; endTracks follows at once because no other track is
        // added anywhere in this class.
        this.trackOutput = output.track(0, 1);
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder view) throws IOException {
        // Each non-sample state does one step, sets the next state itself and returns 0, so one
        // call never covers more than one step.
        int i = state;
        switch (i) {
        case 0:
            readMetadata(input);
            break;
        case 1:
            readHeader(input);
            break;
        case 2:
            skipTag(input);
            break;
        case 3:
            readSeekTable(input);
            break;
        case 4:
            readStreamInfo(input);
            break;
        case 5:
            return readFrames(input, view);
        default:
            throw new IllegalStateException();
        }

        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {

        // Position 0 restarts parsing from the metadata. Any other position leaves the state
        // unchanged and, when frame seeking is in use, passes the target time to the seeker.
        if (position == 0L) {
            state = STATE_READ_METADATA;
        } else if (seeker != null) {
            seeker.setSeekTargetUs(timeUs);

        }
        // A nonzero target makes readFrames re-read the first sample number at the new position;
        // emptying the buffer keeps bytes from before the seek from being emitted.
        pendingTimeUs = timeUs != 0L ? -1 : 0;
        bufferedBytes = 0;
        buffer.reset(0);

    }

    private void readMetadata(ExtractorInput input) throws IOException {
        // Passes !skipId3, so the constructor's flag bit decides whether ID3 metadata reaches the
        // format.
        metadata = StreamMetadataReader.readId3Metadata(input, !skipId3);
        state = STATE_READ_HEADER;
    }

    private void readHeader(ExtractorInput input) throws IOException {
        byte[] headerBytes = header;
        // Peeks without consuming and then resets the peek position, so the next step reads from
        // the same place.
        input.peekFully(headerBytes, 0, headerBytes.length);
        input.resetPeekPosition();
        state = STATE_SEEK_TO_START_OF_METADATA_BLOCKS;
    }

    private void skipTag(ExtractorInput input) throws IOException {
        StreamMetadataReader.readStreamMarker(input);
        state = STATE_READ_METADATA_BLOCKS;
    }

    private void readSeekTable(ExtractorInput input) throws IOException {
        StreamMetadataReader.StreamMetadataHolder metadataReader = new StreamMetadataReader.StreamMetadataHolder(streamInfo);
        boolean lastMetadataBlock = false;
        while (!lastMetadataBlock) {
            // Loops until a block is flagged last; checkNotNull makes any block that leaves no
            // stream metadata throw.
            lastMetadataBlock = StreamMetadataReader.readMetadataBlock(input, metadataReader);
            streamInfo = Checks.checkNotNull(metadataReader.streamMetadata);
        }
        // Example: a minimum frame size of 0 still gives 6.
        minPayloadSize = Math.max(streamInfo.minFrameSize, 6);

        TrackOutput track = Checks.checkNotNull(trackOutput);
        track.format(streamInfo.getFormat(header, metadata));
        state = STATE_SEEK_TO_END_OF_METADATA_BLOCKS;
    }

    private void readStreamInfo(ExtractorInput input) throws IOException {
        // Kept for the frame header checks and for the frame seeker.
        dataStartOffset = StreamMetadataReader.getFrameStartMarker(input);

        ExtractorOutput extractorOutput = Checks.checkNotNull(output);
        extractorOutput.seekMap(createSeekMap(input.getPosition(), input.getLength()));

        state = STATE_READ_SAMPLES;
    }

    private int readFrames(ExtractorInput input, PositionHolder view) throws IOException {
        long frameStartMarker;
        int sampleStartPosition;
        // While a frame seek is in progress, the seeker drives the input and supplies the return
        // value.
        if (seeker != null && seeker.isSeeking()) {
            return seeker.handlePendingSeek(input, view);
        }
        boolean readPosition = pendingTimeUs == -1;
        if (readPosition) {
            pendingTimeUs = FrameReader.getFirstSampleNumber(input, streamInfo);
            return 0;
        }
        // Tops the buffer up to its 32768-byte capacity; with 30000 bytes held, up to 2768 more
        // are read.
        int remaining = buffer.limit();
        boolean endOfInput = false;
        if (remaining < 32768) {
            int bytesToRead = 32768 - remaining;
            int bytesRead = input.read(buffer.getData(), remaining, bytesToRead);
            endOfInput = bytesRead == -1;
            if (!endOfInput) {
                buffer.setLimit(remaining + bytesRead);
            } else if (buffer.bytesLeft() == 0) {
                outputDuration();
                return -1;
            }
        }
        sampleStartPosition = buffer.getPosition();
        // Skips the current frame's first minPayloadSize bytes so the search cannot match that
        // frame's own header; with minPayloadSize 6 and bufferedBytes 0, 6 bytes are skipped, or
        // fewer if the buffer holds fewer.
        if (bufferedBytes < minPayloadSize) {
            buffer.skipBytes(Math.min(minPayloadSize - bufferedBytes, buffer.bytesLeft()));
        }
        frameStartMarker = findSyncPosition(buffer, endOfInput);
        // Bytes from sampleStartPosition up to where the search stopped belong to the current
        // frame.
        int sampleSize = buffer.getPosition() - sampleStartPosition;

        buffer.setPosition(sampleStartPosition);
        trackOutput.sampleData(buffer, sampleSize);
        bufferedBytes += sampleSize;

        // A new header was found: the finished frame's metadata goes out with its size, and
        // counting restarts for the frame that begins here.
        if (frameStartMarker != -1) {
            outputDuration();
            bufferedBytes = 0;
            pendingTimeUs = frameStartMarker;
        }
        // 16 is the window that findSyncPosition needs for one header check; below it, the tail is
        // moved to the front so the next read can fill the rest.
        if (buffer.bytesLeft() < 16) {
            // Move the unread tail to the start of the buffer.
            int bytesRemaining = buffer.bytesLeft();

            System.arraycopy(buffer.getData(), buffer.getPosition(), buffer.getData(), 0, bytesRemaining);

            buffer.setPosition(0);
            buffer.setLimit(bytesRemaining);
        }
        return 0;
    }

    private SeekMap createSeekMap(long firstFramePosition, long inputLength) {
        // Preference order: a seek table from metadata, then frame seeking when the input length
        // and a positive total sample count are both known, and otherwise an unseekable map
        // carrying only the duration.
        if (streamInfo.seekTable != null) {
            return new SeekTableSeekMap(streamInfo, firstFramePosition);
        } else if (inputLength != -1 && streamInfo.totalSamples > 0) {
            seeker = new FrameSeeker(streamInfo, dataStartOffset, firstFramePosition, inputLength);
            return seeker.getSeekMap();
        } else {
            return new SeekMap.Unseekable(streamInfo.getDurationUs());
        }
    }

    private long findSyncPosition(ParsableBuffer buffer, boolean readEndOfInput) {
        int frameStartMarker = buffer.getPosition();

        // Only positions that leave 16 bytes are tried, so while more input may come a check never
        // runs past the buffered data.
        for (; frameStartMarker <= buffer.limit() - 16; frameStartMarker++) {
            buffer.setPosition(frameStartMarker);

            if (FrameReader.checkAndReadFrameHeader(buffer, streamInfo, dataStartOffset, scratch)) {
                buffer.setPosition(frameStartMarker);

                return scratch.sampleNumber;
            }
        }

        // At end of input the tail is tried too, down to minPayloadSize bytes; a check that throws
        // IndexOutOfBoundsException or moves past the limit counts as no frame.
        if (readEndOfInput) {

            for (; frameStartMarker <= buffer.limit() - minPayloadSize; frameStartMarker++) {
                buffer.setPosition(frameStartMarker);
                boolean isFrame;
                try {
                    isFrame = FrameReader.checkAndReadFrameHeader(buffer, streamInfo, dataStartOffset, scratch);
                } catch (IndexOutOfBoundsException e) {
                    isFrame = false;
                }
                if (buffer.getPosition() > buffer.limit()) {
                    isFrame = false;
                }

                if (isFrame) {
                    buffer.setPosition(frameStartMarker);
                    return scratch.sampleNumber;
                }
            }
            // No header in the tail, so everything left belongs to the current frame.
            buffer.setPosition(buffer.limit());
        } else {

            // Leaves the unchecked bytes unconsumed so they are searched again after the next
            // read.
            buffer.setPosition(frameStartMarker);
        }
        return -1;
    }

    private void outputDuration() {

        // Converts a sample number to microseconds: sample 88200 at 44100 Hz gives 2,000,000.
        long durationUs = (pendingTimeUs * 1000000L) / Checks.checkNotNull(streamInfo).sampleRate;
        TrackOutput track = Checks.checkNotNull(trackOutput);
        // The time is the frame's first sample, and the size is the sum of the byte counts sent
        // for this frame since it started.
        track.sampleMetadata(durationUs, 1, bufferedBytes, 0, null);
    }

    @Override
    public void release() {

    }
}
