/*
 * Seeks in a byte stream by binary search over timestamps, using BinarySearchSeeker. For each
 * probe, searchForTimestamp peeks up to 20000 bytes at the current position into a reused buffer.
 * findTimestamp scans those bytes for entries that start with the 32-bit code 442, reads and
 * adjusts each timestamp, and tells the seeker whether the target lies before, inside or after the
 * window. skipEntry steps over the rest of an entry so scanning resumes at the next one.
 */
package o;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

final
class TimestampReader
extends BinarySearchSeeker
{
    public 
    TimestampReader(final TimestampAdjuster tracker, final long duration, final long streamLength) {
        // The search covers timestamps 0 to duration + 1 and bytes 0 to streamLength.
        super(new BinarySearchSeeker.DefaultSeekTimestampConverter(), new TimestampSource(tracker, (byte)0), duration, 0L, 1L + duration, 0L, streamLength, 188L, 1000);
    }
    
    // Reads a big-endian 32-bit value starting at the given offset.
    private static int readInt(final byte[] array, final int n) {
        return (array[n] & 0xFF) << 24 | ((array[1 + n] & 0xFF) << 16 | (array[2 + n] & 0xFF) << 8 | (array[3 + n] & 0xFF));
    }
    
    static final class TimestampSource implements BinarySearchSeeker.TimestampSeeker
    {
        private final ParsableByteArray buffer;
        private final TimestampAdjuster tracker;
        
        TimestampSource(final TimestampAdjuster tracker, final byte b) {
            this(tracker);
        }
        
        private TimestampSource(final TimestampAdjuster tracker) {
            super();
            this.tracker = tracker;
            this.buffer = new ParsableByteArray();
        }
        
        private BinarySearchSeeker.TimestampSearchResult findTimestamp(final ParsableByteArray buffer, final long targetTimestamp, final long bufferStartPosition) {
            int endOfLastEntry = -1;
            long lastTimestamp = -9223372036854775807L;
            int lastTimestampPosition = -1;
            // Bytes are tested one at a time until a 442 code is found, so data between entries is
            // skipped.
            while (buffer.bytesLeft() >= 4) {
                if (readInt(buffer.getData(), buffer.getPosition()) != 442) {
                    buffer.skipBytes(1);
                    continue;
                }
                buffer.skipBytes(4);
                final long timestamp = TimestampParser.readTimestamp(buffer);
                if (timestamp != -9223372036854775807L) {
                    final long adjusted = this.tracker.adjustTsTimestamp(timestamp);
                    // The first timestamp past the target means the target lies before this window
                    // if no timestamp was seen yet. Otherwise it lies at the position just after
                    // the previous timestamp.
                    if (adjusted > targetTimestamp) {
                        if (lastTimestamp == -9223372036854775807L) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(adjusted, bufferStartPosition);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartPosition + lastTimestampPosition);
                    }
                    // A timestamp close enough below the target counts as found. With target
                    // 500000, a timestamp of 450000 gives 550000 and stops here, while 350000
                    // gives 450000 and is remembered instead.
                    if (100000L + adjusted > targetTimestamp) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bufferStartPosition + buffer.getPosition());
                    }
                    lastTimestampPosition = buffer.getPosition();
                    lastTimestamp = adjusted;
                }
                skipEntry(buffer);
                endOfLastEntry = buffer.getPosition();
            }
            // Every timestamp was below the target, so the seeker is told to continue after the
            // end of the last whole entry.
            if (lastTimestamp != -9223372036854775807L) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastTimestamp, bufferStartPosition + endOfLastEntry);
            }
            return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
        
        // Skips the current entry; jumps to the end of the buffer when it is incomplete.
        private static void skipEntry(final ParsableByteArray buffer) {
            final int end = buffer.limit();
            if (buffer.bytesLeft() < 10) {
                buffer.setPosition(end);
                return;
            }
            // After the 9 skipped bytes, the low 3 bits of the next byte give 0 to 7 more bytes to
            // skip; for example, 0xFA gives 2.
            buffer.skipBytes(9);
            final int n = buffer.readUnsignedByte() & 0x7;
            if (buffer.bytesLeft() < n) {
                buffer.setPosition(end);
                return;
            }
            buffer.skipBytes(n);
            if (buffer.bytesLeft() < 4) {
                buffer.setPosition(end);
                return;
            }
            // An optional block with code 443 carries a 2-byte length and is skipped as a whole.
            if (readInt(buffer.getData(), buffer.getPosition()) == 443) {
                buffer.skipBytes(4);
                final int headerLength = buffer.readUnsignedShort();
                if (buffer.bytesLeft() < headerLength) {
                    buffer.setPosition(end);
                    return;
                }
                buffer.skipBytes(headerLength);
            }
            while (buffer.bytesLeft() >= 4) {
                final int readInt = readInt(buffer.getData(), buffer.getPosition());
                // Following chunks whose code has 0x000001 as its top 3 bytes are skipped by their
                // 2-byte length, clamped to the buffer limit. The loop stops at the next 442 or
                // 441 code or at any other value.
                if (readInt == 442 || readInt == 441 || readInt >>> 8 != 1) {
                    break;
                }
                buffer.skipBytes(4);
                if (buffer.bytesLeft() < 2) {
                    buffer.setPosition(end);
                    return;
                }
                final int length = buffer.readUnsignedShort();
                buffer.setPosition(Math.min(buffer.limit(), buffer.getPosition() + length));
            }
        }
        
        @Override
        public void onSeekFinished() {
            // Drops the buffered bytes so the window is not kept after the seek ends.
            this.buffer.reset(Util.EMPTY_BYTE_ARRAY);
        }
        
        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(final ExtractorInput input, final long targetTimestamp) throws IOException {
            final long position = input.getPosition();
            // Fewer bytes are read near the end: with 5000 left, only 5000 are peeked. Peeking
            // leaves the input's read position unchanged.
            final int bytesToSearch = (int)Math.min(20000L, input.getLength() - position);
            this.buffer.reset(bytesToSearch);
            input.peekFully(this.buffer.getData(), 0, bytesToSearch);
            // Positions found in the buffer are offsets from its start, so position is passed in
            // to turn them into stream offsets.
            return this.findTimestamp(this.buffer, targetTimestamp, position);
        }
    }
}
