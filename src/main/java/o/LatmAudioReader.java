/*
 * Turns a byte stream of LOAS-framed LATM audio into AAC samples for an ExoPlayer track. consume
 * runs a four-state machine that hunts for the sync pattern, reads the frame length and copies the
 * frame into scratchBuffer, whose array bitArray shares; a complete frame then goes to
 * parsePayload, which reads it bit by bit. A frame carrying a StreamMuxConfig refreshes the track
 * format and frame duration, and frames without one are dropped until such a config has been seen.
 * createTracks must run before consume, and packetStarted supplies the timestamps that
 * outputSample advances by one frame duration per sample.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads AAC audio carried in LOAS/LATM streams.
 */
public final class LatmAudioReader implements ElementaryStreamReader {

    /**
     * Marks an unknown timestamp. While nextTimeUs holds it, samples get their data written but no
     * metadata.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * States of the consume loop, in the order a frame passes through them; after a whole frame is
     * parsed the loop goes back to the first.
     */
    private static final int STATE_FINDING_SYNC_1 = 0;
    private static final int STATE_FINDING_SYNC_2 = 1;
    private static final int STATE_READING_HEADER = 2;
    private static final int STATE_READING_SAMPLE = 3;

    private final String trackId;
    /**
     * Holds one frame's bytes. It starts at 1024 bytes and is replaced by a larger one when a
     * frame does not fit.
     */
    private final ParsableByteArray scratchBuffer;
    /**
     * Bit reader over the same array as scratchBuffer, so it must be pointed at the new array
     * whenever that array is replaced.
     */
    private final ParsableBitArray bitArray;

    private TrackOutput trackOutput;
    /**
     * Set from the id generator's format id and passed to the Format as its id.
     */
    private String language;
    /**
     * Timestamp for the next sample, in microseconds. packetStarted sets it, and it grows by
     * frameDurationUs after each sample that gets metadata.
     */
    private long nextTimeUs;

    private int state;
    /**
     * Second byte of the sync pattern, kept because its low five bits are the high part of the
     * frame length.
     */
    private int firstHeaderByte;
    /**
     * Count of the current frame's bytes copied so far.
     */
    private int bufferPosition;
    private int frameLength;

    /**
     * Becomes true only once a frame with an in-band StreamMuxConfig has been parsed; until then,
     * frames without one are dropped.
     */
    private boolean started;

    /**
     * Values from the last StreamMuxConfig. A frame's payload is read only when each of these
     * three is zero.
     */
    private int frameTypeMode;
    private int audioMuxVersion;
    private int frameLengthType;
    private Format format;
    private int channelCount;
    private int sampleRate;
    private String audioConfig;
    /**
     * Duration of 1024 samples at the current rate; at 48000 Hz it is 1024000000 / 48000 = 21333
     * microseconds after integer division.
     */
    private long frameDurationUs;

    /**
     * Whether each frame ends with otherData, and its length in bits, which parsePayload skips
     * after the sample.
     */
    private boolean hasOtherData;
    private long otherDataLength;

    public LatmAudioReader(String trackId) {
        this.trackId = trackId;
        scratchBuffer = new ParsableByteArray(1024);
        bitArray = new ParsableBitArray(scratchBuffer.getData());
        nextTimeUs = TIME_UNSET;
    }

    @Override
    public void seek() {
        // Drops any partial frame; output resumes only after a new sync and a frame with its own
        // config.
        state = STATE_FINDING_SYNC_1;
        nextTimeUs = TIME_UNSET;
        started = false;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // The id must be generated before getTrackId and getFormatId are read. Track type 1 is
        // audio in ExoPlayer's constants.
        idGenerator.generateNewId();
        trackOutput = extractorOutput.track(idGenerator.getTrackId(), 1);
        language = idGenerator.getFormatId();
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // A packet without a timestamp keeps the running time carried over from earlier samples.
        if (pesTimeUs != TIME_UNSET) {
            nextTimeUs = pesTimeUs;
        }
    }

    @Override
    public void consume(ParsableByteArray data) throws ParserException {
        // createTracks must have run first.
        Assertions.checkNotNull(trackOutput);
        // Each pass handles one state. Because state and bufferPosition persist, a frame may span
        // several calls.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC_1:
                    // LOAS sync word starts with 0x56
                    if (data.readUnsignedByte() == 0x56) {
                        state = STATE_FINDING_SYNC_2;
                    }
                    break;
                case STATE_FINDING_SYNC_2:
                    // The sync word continues with three set bits
                    int secondByte = data.readUnsignedByte();
                    // Three set top bits complete the pattern. A repeated 0x56 may itself start
                    // the pattern, so the search stays in this state; any other byte restarts it.
                    if ((secondByte & 0xE0) == 0xE0) {
                        firstHeaderByte = secondByte;
                        state = STATE_READING_HEADER;
                    } else if (secondByte != 0x56) {
                        state = STATE_FINDING_SYNC_1;
                    }
                    break;
                case STATE_READING_HEADER:
                    // Frame length: low bits of the stored byte followed by the next byte
                    frameLength = ((firstHeaderByte & ~0xE0) << 8) | data.readUnsignedByte();
                    // Grow the buffer before copying, so the whole frame fits in the array
                    // bitArray reads.
                    if (frameLength > scratchBuffer.getData().length) {
                        resetBufferForSize(frameLength);
                    }
                    bufferPosition = 0;
                    state = STATE_READING_SAMPLE;
                    break;
                case STATE_READING_SAMPLE:
                    // Copy as much of the frame as this input holds; the rest arrives in later
                    // calls.
                    int bytesToRead = Math.min(data.bytesLeft(), frameLength - bufferPosition);
                    data.readBytes(bitArray.data, bufferPosition, bytesToRead);
                    bufferPosition += bytesToRead;
                    if (bufferPosition == frameLength) {
                        // Parse from the frame's first bit.
                        bitArray.setPosition(0);
                        parsePayload(bitArray);
                        state = STATE_FINDING_SYNC_1;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    /**
     * Parses one complete LATM frame and outputs its sample.
     *
     * @param bitArray The frame data.
     * @throws ParserException If the data cannot be parsed into valid LATM payloads.
     */
    private void parsePayload(ParsableBitArray bitArray) throws ParserException {
        // A clear first bit means the frame carries its own StreamMuxConfig. A set bit means the
        // previous one is reused, which is impossible before any config, so the frame is dropped.
        if (!bitArray.readBit()) {
            started = true;
            parseStreamMuxConfig(bitArray);
        } else if (!started) {
            return;
        }
        if (audioMuxVersion != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (frameLengthType != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        // The payload length comes right after the config, then the payload bytes, then any
        // otherData.
        int muxLengthBytes = readPayloadLength(bitArray);
        outputSample(bitArray, muxLengthBytes);
        if (hasOtherData) {
            bitArray.skipBits((int) otherDataLength);
        }
    }

    /**
     * Parses bit-stream data.
     *
     * @param bitArray The parsed data to parse for StreamMuxConfig.
     * @throws ParserException If the data cannot be parsed into valid LATM payloads.
     */
    private void parseStreamMuxConfig(ParsableBitArray bitArray) throws ParserException {
        // One flag bit; when it is set, a second bit gives audioMuxVersion, which must be zero
        // here.
        int audioMuxVersion_A = bitArray.readBits(1);
        audioMuxVersion = audioMuxVersion_A == 1 ? bitArray.readBits(1) : 0;
        if (audioMuxVersion != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (audioMuxVersion_A == 1) {
            // Reads and discards one variable-length value.
            readValueBits(bitArray);
        }
        if (!bitArray.readBit()) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        frameLengthType = bitArray.readBits(6);
        int streamCnt = bitArray.readBits(4);
        int programCnt = bitArray.readBits(3);
        // Only a single stream in a single program is accepted.
        if (streamCnt != 0 || programCnt != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        if (audioMuxVersion_A == 0) {
            // The codec config is parsed once to learn its bit length, then re-read from the same
            // start as raw bytes for the format's initialization data.
            int ascStartPosition = bitArray.getPosition();
            int ascBitLength = parseCodecConfig(bitArray);
            bitArray.setPosition(ascStartPosition);
            // Rounds bits up to whole bytes: 19 bits gives (19 + 7) / 8 = 3 bytes.
            byte[] codecConfig = new byte[(ascBitLength + 7) / 8];
            bitArray.readBits(codecConfig, 0, ascBitLength);
            Format format = new Format.Builder().setLanguage(trackId).setSampleMimeType("audio/mp4a-latm").setCodecs(audioConfig).setSampleRate(sampleRate).setChannelCount(channelCount).setInitializationData(Collections.singletonList(codecConfig)).setId(language).build();
            // The format is sent again only when it changes, so a config repeated in every frame
            // produces no extra format calls.
            if (!format.equals(this.format)) {
                this.format = format;
                frameDurationUs = (1024000000L) / format.sampleRate;
                trackOutput.format(format);
            }
        } else {
            // In this branch the config is preceded by its length in bits, and whatever the parser
            // did not consume is skipped.
            int ascLen = (int) readValueBits(bitArray);
            ascLen -= parseCodecConfig(bitArray);
            bitArray.skipBits(ascLen);
        }
        parseFrameType(bitArray);
        hasOtherData = bitArray.readBit();
        // Reset for every config, so the length never carries over from an earlier frame.
        otherDataLength = 0;
        if (hasOtherData) {
            if (audioMuxVersion_A == 1) {
                otherDataLength = readValueBits(bitArray);
            } else {
                // Each round reads an escape bit and then eight bits, shifting earlier bytes up.
                // With the first escape set and bytes 0x01 then 0x10, the length is (1 << 8) + 16
                // = 272.
                boolean readBit;
                do {
                    readBit = bitArray.readBit();
                    otherDataLength = (otherDataLength << 8);
                    otherDataLength += bitArray.readBits(8);
                } while (readBit);
            }
        }
        boolean crcEnabled = bitArray.readBit();
        // The eight checksum bits are skipped, not checked.
        if (crcEnabled) {
            bitArray.skipBits(8);
        }
    }

    /**
     * Parses frame type
     *
     * @param bitArray The parsed data to parse for StreamMuxConfig.
     */
    private void parseFrameType(ParsableBitArray bitArray) {
        // Each mode is followed by a fixed number of bits that is skipped. Mode 2 is not handled
        // and throws.
        frameTypeMode = bitArray.readBits(3);
        switch (frameTypeMode) {
            case 0:
                bitArray.skipBits(8);
                break;
            case 1:
                bitArray.skipBits(9);
                break;
            case 3:
            case 4:
            case 5:
                bitArray.skipBits(6);
                break;
            case 6:
            case 7:
                bitArray.skipBits(1);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Parses codec config.
     *
     * @param bitArray The parsed data to parse for codec config.
     * @return The number of bits consumed by the codec config.
     * @throws ParserException If the data cannot be parsed into valid LATM payloads.
     */
    private int parseCodecConfig(ParsableBitArray bitArray) throws ParserException {
        // The bits left before parsing, minus those left after, give the bits the AAC config used.
        // The same parse records the codec string, channel count and sample rate for the format.
        int startPosition = bitArray.bitsLeft();
        AacUtil.Config of = AacUtil.parseAudioSpecificConfig(bitArray, true);
        audioConfig = of.codecs;
        channelCount = of.channelCount;
        sampleRate = of.sampleRateHz;
        return startPosition - bitArray.bitsLeft();
    }

    /**
     * Reads length of a payload.
     *
     * @param bitArray The parsed data to be read.
     * @throws ParserException If the data cannot be parsed into valid LATM payloads.
     */
    private int readPayloadLength(ParsableBitArray bitArray) throws ParserException {
        // A byte-counted payload length is read only for frameTypeMode zero.
        if (frameTypeMode != 0) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        int muxLengthBytes = 0;
        int tmp;
        // The length is a sum of bytes that continues while a byte is 255; for example, 255, 255
        // and 10 give 520.
        do {
            tmp = bitArray.readBits(8);
            muxLengthBytes += tmp;
        } while (tmp == 255);
        return muxLengthBytes;
    }

    /**
     * Reads the data to the target.
     *
     * @param bitArray        The source from which to read.
     * @param payloadSize Payload size to read
     */
    private void outputSample(ParsableBitArray bitArray, int payloadSize) {
        // When the payload starts on a byte boundary, its bytes already sit in scratchBuffer and
        // only the position moves. Otherwise they are shifted down to the start of the array
        // first.
        int bitsOffset = bitArray.getPosition();
        if ((bitsOffset & 7) == 0) { // Optimization: Read directly to the output array
            scratchBuffer.setPosition(bitsOffset >> 3);
        } else {
            bitArray.readBits(scratchBuffer.getData(), 0, payloadSize * 8);
            scratchBuffer.setPosition(0);
        }
        trackOutput.sampleData(scratchBuffer, payloadSize);

        if (nextTimeUs != TIME_UNSET) {
            // Flag 1 marks a key frame; the sample is the payloadSize bytes just written.
            trackOutput.sampleMetadata(nextTimeUs, 1, payloadSize, 0, null);
            nextTimeUs += frameDurationUs;
        }
    }

    private void resetBufferForSize(int frameLength) {
        // Both readers must move to the new array together, because consume writes through
        // bitArray.data and outputSample reads through scratchBuffer.
        scratchBuffer.reset(frameLength);
        bitArray.reset(scratchBuffer.getData());
    }

    // Reads a 2-bit count of bytes (minus one) followed by that many bytes as one value.
    private static long readValueBits(ParsableBitArray bitArray) {
        // For example, count bits 01 mean two bytes, so 16 bits are read as the value.
        return bitArray.readBits((bitArray.readBits(2) + 1) * 8);
    }

}
