/*
 * Derives a duration from the timestamps that follow the first and last pack start codes. read is
 * called repeatedly. It first has the caller seek to the last window of up to MAX_SEARCH_BYTES
 * bytes and scans that window backward, then seeks to offset 0 and scans forward. Each window is
 * peeked into buffer. A missing timestamp ends the work with the duration unset.
 */
package o;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

final class TimestampParser {

    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;
    private static final long MAX_SEARCH_BYTES = 20000L;
    private static final int PACK_START_CODE = 0x1BA;

    private final TimestampAdjuster timeConverter;
    private final ParsableByteArray buffer;
    private boolean finished;
    /**
     * These flags are set once a search has run, even if it found nothing, so read moves on
     * instead of repeating that search.
     */
    private boolean firstFound;
    private boolean lastFound;
    private long firstTimestamp;
    private long lastTimestamp;
    private long duration;

    public TimestampParser() {
        timeConverter = new TimestampAdjuster(0L);
        firstTimestamp = TIME_UNSET;
        lastTimestamp = TIME_UNSET;
        duration = TIME_UNSET;
        buffer = new ParsableByteArray();
    }

    public boolean isFinished() {
        return finished;
    }

    public TimestampAdjuster getTimeConverter() {
        return timeConverter;
    }

    /**
     * Returns RESULT_SEEK with output.position set when the input must move, and the caller then
     * seeks and calls again. Every other call completes one stage and returns RESULT_CONTINUE.
     */
    public int read(ExtractorInput input, PositionHolder output) throws IOException {
        if (!lastFound) {
            return readLast(input, output);
        }

        // Without a timestamp near the end no duration can be derived, so the start is never
        // searched.
        if (lastTimestamp == TIME_UNSET) {
            return markFinished(input);
        }

        if (!firstFound) {
            return readFirst(input, output);
        }

        if (firstTimestamp == TIME_UNSET) {
            return markFinished(input);
        }

        long firstTimestampUs = timeConverter.adjustTsTimestamp(firstTimestamp);
        long durationUs = timeConverter.adjustTsTimestamp(lastTimestamp) - firstTimestampUs;
        // A last timestamp that converts to earlier than the first yields a negative difference,
        // which is stored as unset.
        if (durationUs < 0) {

            durationUs = TIME_UNSET;
        }
        this.duration = durationUs;
        return markFinished(input);
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Peeks 9 bytes and restores the position, so callers keep their place. Fewer than 9 bytes
     * left, or failed marker checks, give TIME_UNSET.
     */
    public static long readTimestamp(ParsableByteArray dataBuffer) {
        int startOfPacket = dataBuffer.getPosition();
        if (dataBuffer.bytesLeft() < 9) {
            return TIME_UNSET;
        }
        byte[] packetBuffer = new byte[9];
        dataBuffer.readBytes(packetBuffer, 0, packetBuffer.length);
        dataBuffer.setPosition(startOfPacket);
        if (!isValidHeader(packetBuffer)) {
            return TIME_UNSET;
        }

        return decodeTimestamp(packetBuffer);
    }


    /**
     * Empties the buffer and rewinds peeking, so input is read normally from its current position.
     */
    private int markFinished(ExtractorInput input) {
        buffer.reset(Util.EMPTY_BYTE_ARRAY);
        finished = true;
        input.resetPeekPosition();
        return RESULT_CONTINUE;
    }

    private int readFirst(ExtractorInput input, PositionHolder output) throws IOException {
        int bytesToSearch = (int) Math.min(MAX_SEARCH_BYTES, input.getLength());
        long searchStartPosition = 0;
        if (input.getPosition() != searchStartPosition) {
            output.position = searchStartPosition;
            return RESULT_SEEK;
        }

        buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(buffer.getData(), 0, bytesToSearch);

        firstTimestamp = findFirst(buffer);
        firstFound = true;
        return RESULT_CONTINUE;
    }

    private static long findFirst(ParsableByteArray dataBuffer) {
        int offset = dataBuffer.getPosition();
        int limit = dataBuffer.limit();

        // Stops at limit - 4 so four bytes stay readable. A start code whose following bytes fail
        // validation is skipped, and scanning resumes at the next byte.
        for (int i = offset; i < limit - 3; i++) {
            int startCode = readIntAt(dataBuffer.getData(), i);

            if (startCode == PACK_START_CODE) {
                // Skip past the start code.
                dataBuffer.setPosition(i + 4);
                long timestamp = readTimestamp(dataBuffer);
                if (timestamp != TIME_UNSET) {
                    return timestamp;
                }
            }
        }

        return TIME_UNSET;
    }

    private int readLast(ExtractorInput input, PositionHolder output) throws IOException {
        long fileLength = input.getLength();
        int bytesToSearch = (int) Math.min(MAX_SEARCH_BYTES, fileLength);
        // A 50000-byte input is searched from 30000, covering its final 20000 bytes; a 5000-byte
        // input is searched whole from 0.
        long searchStartPosition = fileLength - bytesToSearch;

        if (input.getPosition() != searchStartPosition) {
            output.position = searchStartPosition;
            return RESULT_SEEK;
        }

        buffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, bytesToSearch);

        lastTimestamp = findLast(buffer);
        lastFound = true;
        return RESULT_CONTINUE;
    }

    private static long findLast(ParsableByteArray dataBuffer) {
        int offset = dataBuffer.getPosition();
        // This is the last index where four bytes fit, so the backward scan returns the validating
        // start code nearest the end.
        int startIndex = dataBuffer.limit() - 4;

        for (int i = startIndex; i >= offset; i--) {
            int startCode = readIntAt(dataBuffer.getData(), i);

            if (startCode == PACK_START_CODE) {
                // Skip past the start code.
                dataBuffer.setPosition(i + 4);
                long timestamp = readTimestamp(dataBuffer);
                if (timestamp != TIME_UNSET) {
                    return timestamp;
                }
            }
        }

        return TIME_UNSET;
    }


    /**
     * Big-endian read, so bytes 00 00 01 BA give 0x1BA.
     */
    private static int readIntAt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24
                | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8)
                | (data[offset + 3] & 0xFF);
    }


    /**
     * Checks fixed marker bits: byte 0 must have top bits 01 and bit 2 set, bytes 2 and 4 bit 2,
     * byte 5 bit 0, and byte 8 its low two bits.
     */
    private static boolean isValidHeader(byte[] headerData) {
        return (headerData[0] & 0xC4) == 0x44
                && (headerData[2] & 0x04) == 0x04
                && (headerData[4] & 0x04) == 0x04
                && (headerData[5] & 0x01) == 0x01
                && (headerData[8] & 0x03) == 0x03;
    }


    /**
     * Builds 33 bits and drops the markers. Byte 0 bits 5..3 go to 32..30 and bits 1..0 to 29..28.
     * Byte 1 fills 27..20. Byte 2 bits 7..3 go to 19..15 and bits 1..0 to 14..13. Byte 3 fills
     * 12..5, and byte 4 bits 7..3 fill 4..0.
     */
    private static long decodeTimestamp(byte[] headerData) {
        long pesTimestamp = 0;
        pesTimestamp |= ((long) (headerData[0] & 0x38)) << 27;
        pesTimestamp |= ((long) (headerData[0] & 0x03)) << 28;
        pesTimestamp |= ((long) (headerData[1] & 0xFF)) << 20;
        pesTimestamp |= ((long) (headerData[2] & 0xF8)) << 12;
        pesTimestamp |= ((long) (headerData[2] & 0x03)) << 13;
        pesTimestamp |= ((long) (headerData[3] & 0xFF)) << 5;
        pesTimestamp |= ((long) (headerData[4] & 0xF8)) >> 3;
        return pesTimestamp;
    }

}
