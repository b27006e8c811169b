/*
 * Works through TS payload chunks as a state machine that persists between consume calls. A header
 * split across chunks is pieced together through readIntoBuffer and bytesRead. Only payload bytes
 * reach the stream reader, between packetStarted and packetFinished calls. init must run before
 * consume, and seek returns the reader to skipping input until a chunk marks a new packet.
 */
package o;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Parses PES packet headers and passes the packet payloads to an elementary stream reader.
 */
public final class PesReader implements TsPayloadReader {
    /**
     * Holds the 9 fixed header bytes, then is reused for up to 10 optional header bytes, which
     * parseTimestamps reads.
     */
    private final ParsableBitArray bitArray;
    private final ElementaryStreamReader packetConsumer;
    private int bytesRead;
    private boolean crcPresent;
    private boolean hasExtension;
    private TimestampAdjuster timestampTracker;
    private boolean timestampPresent;
    private boolean timestampWritten;
    private long timeUs;
    private int payloadLength;
    // -1 when the remaining payload size is unknown
    private int remainingInSection;
    /**
     * In state 0 all input is skipped, 1 reads the fixed header, 2 reads the optional header, and
     * 3 passes payload on.
     */
    private int state;

    public PesReader(ElementaryStreamReader reader) {
        this.packetConsumer = reader;
        this.bitArray = new ParsableBitArray(new byte[10]);
        this.state = 0;
    }

    @Override
    public void init(TimestampAdjuster timestampTracker, ExtractorOutput extractorOutput,
                     TsPayloadReader.TrackIdGenerator idGenerator) {
        this.timestampTracker = timestampTracker;
        this.packetConsumer.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public final void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.timestampWritten = false;
        this.packetConsumer.seek();
    }

    @Override
    public final void consume(ParsableByteArray data, int flags) throws ParserException {
        int remainingInPayload;
        Assertions.checkStateNotNull(this.timestampTracker);
        // A set low flag bit means a new packet starts in this chunk. Any packet still in state 3
        // is finished first, and a chunk that arrives mid-header simply restarts the header read.
        if ((flags & 1) != 0) {
            int i = this.state;
            if (i != 0 && i != 1 && i != 2) {
                if (i != 3) {
                    throw new IllegalStateException();
                }
                this.packetConsumer.packetFinished();
            }
            setState(1);
        }
        while (data.bytesLeft() > 0) {
            int i2 = this.state;
            if (i2 != 0) {
                if (i2 == 1) {
                    if (readIntoBuffer(data, this.bitArray.data, 9)) {
                        setState(parseHeader() ? 2 : 0);
                    }
                } else if (i2 == 2) {
                    // Both reads share bytesRead: the first copies up to 10 bytes into bitArray,
                    // and the second skips on from that count to payloadLength. With payloadLength
                    // 14, 10 bytes are kept and 4 skipped; with 0, both reads return true at once.
                    if (readIntoBuffer(data, this.bitArray.data, Math.min(10, this.payloadLength))
                        && readIntoBuffer(data, (byte[]) null, this.payloadLength)) {
                        parseTimestamps();
                        // Bit 4 is added only when the header's crcPresent bit is set, and the
                        // other bits come from the caller.
                        flags |= this.crcPresent ? 4 : 0;
                        this.packetConsumer.packetStarted(this.timeUs, flags);
                        setState(3);
                    }
                } else if (i2 != 3) {
                    throw new IllegalStateException();
                } else {
                    int bytesLeft = data.bytesLeft();
                    int i3 = this.remainingInSection;
                    // i4 is the number of bytes here that lie past the packet's end, or 0 when the
                    // length is unknown. With 100 bytes left and remainingInSection 40, i4 is 60,
                    // and the limit lets the stream reader see only the 40 packet bytes.
                    int i4 = i3 == -1 ? 0 : bytesLeft - i3;
                    if (i4 > 0) {
                        remainingInPayload = bytesLeft - i4;
                        data.setLimit(data.getPosition() + remainingInPayload);
                    } else {
                        remainingInPayload = bytesLeft;
                    }
                    this.packetConsumer.consume(data);
                    int i5 = this.remainingInSection;
                    // A known length finishes the packet as soon as it is used up, while an
                    // unknown length keeps the packet open until the next chunk with the start
                    // bit.
                    if (i5 != -1) {
                        int i6 = i5 - remainingInPayload;
                        this.remainingInSection = i6;
                        if (i6 == 0) {
                            this.packetConsumer.packetFinished();
                            setState(1);
                        }
                    }
                }
            } else {
                // While searching, whole chunks are discarded until a start flag moves the reader
                // to state 1.
                data.skipBytes(data.bytesLeft());
            }
        }
    }

    private void setState(int state) {
        this.state = state;
        this.bytesRead = 0;
    }

    /**
     * Returns true once bytesRead reaches targetLength, taking at most what source holds, and a
     * null target skips bytes instead of copying them. Needing 9 with 4 available reads 4 and
     * returns false; the next call with 7 bytes takes 5 and returns true.
     */
    private boolean readIntoBuffer(ParsableByteArray source, byte[] target, int targetLength) {
        int min = Math.min(source.bytesLeft(), targetLength - this.bytesRead);
        if (min <= 0) {
            return true;
        }
        if (target == null) {
            source.skipBytes(min);
        } else {
            source.readBytes(target, this.bytesRead, min);
        }
        this.bytesRead += min;
        return this.bytesRead == targetLength;
    }

    private boolean parseHeader() {
        this.bitArray.setPosition(0);
        // The first 24 bits must be the start code prefix, value 1. Otherwise the packet is
        // dropped, and state 0 skips data until the next start.
        if (this.bitArray.readBits(24) != 1) {
            this.remainingInSection = -1;
            return false;
        }
        this.bitArray.skipBits(8);
        int idBitCount = this.bitArray.readBits(16);
        this.bitArray.skipBits(5);
        this.crcPresent = this.bitArray.readBit();
        this.bitArray.skipBits(2);
        this.timestampPresent = this.bitArray.readBit();
        this.hasExtension = this.bitArray.readBit();
        this.bitArray.skipBits(6);
        this.payloadLength = this.bitArray.readBits(8);
        if (idBitCount == 0) {
            this.remainingInSection = -1;
        } else {
            // With a 16-bit value of 100 and payloadLength 5, this gives 100 + 6 - 9 - 5 = 92
            // payload bytes left, and a negative result counts as unknown.
            int totalHeaderLength = ((idBitCount + 6) - 9) - this.payloadLength;
            this.remainingInSection = totalHeaderLength < 0 ? -1 : totalHeaderLength;
        }
        return true;
    }

    private void parseTimestamps() {
        this.bitArray.setPosition(0);
        // Stays at this sentinel value when the header carries no timestamp.
        this.timeUs = -9223372036854775807L;
        if (this.timestampPresent) {
            // 33-bit timestamp split into 3 + 15 + 15 bits, each followed by a marker bit
            this.bitArray.skipBits(4);
            long highBits = this.bitArray.readBits(3);
            this.bitArray.skipBits(1);
            long middleBits = ((long) this.bitArray.readBits(15)) << 15;
            this.bitArray.skipBits(1);
            long lowBits = this.bitArray.readBits(15);
            this.bitArray.skipBits(1);
            // The second timestamp reaches the tracker only on the first packet after construction
            // or seek, before the main one, and its adjusted result is discarded.
            if (!this.timestampWritten && this.hasExtension) {
                this.bitArray.skipBits(4);
                long highBits2 = this.bitArray.readBits(3);
                this.bitArray.skipBits(1);
                long middleBits2 = ((long) this.bitArray.readBits(15)) << 15;
                this.bitArray.skipBits(1);
                int lowBits2 = this.bitArray.readBits(15);
                this.bitArray.skipBits(1);
                this.timestampTracker.adjustTsTimestamp(highBits2 << 30 | middleBits2 | lowBits2);
                this.timestampWritten = true;
            }
            // middleBits is already shifted by 15, so high 1, middle 0 and low 5 give 2^30 + 5 =
            // 1073741829.
            this.timeUs = this.timestampTracker.adjustTsTimestamp(highBits << 30 | middleBits | lowBits);
        }
    }
}
