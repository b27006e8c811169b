/*
 * Wraps an input stream and splices a fixed EXIF APP1 segment, carrying a chosen orientation
 * value, in after the stream's first two bytes. The position field counts bytes handed out so far:
 * positions 0 and 1 come from the wrapped stream, 2 through 30 from EXIF_DATA, 31 is the
 * orientation byte, and from 32 on the wrapped stream continues. Both read methods and skip
 * advance position. mark and reset are refused because this counter cannot be rewound.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationInputStream extends FilterInputStream {

    private static final byte[] EXIF_DATA = {
            // APP1 marker, segment length 28, "Exif" identifier
            (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00,
            // TIFF header: big endian, 42, first directory at offset 8
            0x4D, 0x4D, 0x00, 0x2A, 0x00, 0x00, 0x00, 0x08,
            // one entry: orientation tag 0x0112, format 2, one component, then the value's
            // high byte; its low byte, the orientation, follows at ORIENTATION_OFFSET
            0x00, 0x01, 0x01, 0x12, 0x00, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00,
    };
    /**
     * Two source bytes plus the 29 bytes of EXIF_DATA put the orientation byte at position 31.
     */
    private static final int ORIENTATION_OFFSET = 31;
    private final byte orientationByte;
    /**
     * Counts bytes returned to the caller, inserted ones included; it decides where each read
     * takes its data from.
     */
    private int position;

    public ExifOrientationInputStream(InputStream inputStream,
                                      int orientation) {
        super(inputStream);
        // Accepts -1 through 8; the value is stored as its low byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: "
                    + orientation);
        }
        this.orientationByte = (byte) orientation;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read() throws IOException {
        int result;
        if (position < 2 || position > ORIENTATION_OFFSET) {
            result = super.read();
        } else if (position == ORIENTATION_OFFSET) {
            result = orientationByte;
        } else {
            // Position 2 maps to EXIF_DATA index 0, so position 30 reads the last table byte,
            // index 28.
            result = EXIF_DATA[position - 2] & 0xFF;
        }
        if (result != -1) {
            position++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result;
        if (position > ORIENTATION_OFFSET) {
            result = super.read(buffer, offset, length);
        } else if (position == ORIENTATION_OFFSET) {
            buffer[offset] = orientationByte;
            result = 1;
        } else if (position < 2) {
            // Reads only up to position 2, so one source read never runs past the splice point;
            // callers get short reads here and must loop.
            result = super.read(buffer, offset, 2 - position);
        } else {
            // Stops before the orientation byte. Example: at position 5 with length 100, min(26,
            // 100) = 26 bytes from index 3 are copied and position becomes 31.
            result = Math.min(ORIENTATION_OFFSET - position, length);
            System.arraycopy(
                    EXIF_DATA, position - 2, buffer, offset, result);
        }
        if (result > 0) {
            position += result;
        }
        return result;
    }

    @Override
    public long skip(long count) throws IOException {
        // Skipped bytes come from the wrapped stream and are added to position just like bytes
        // that are read.
        long result = super.skip(count);
        if (result > 0) {
            position += (int) result;
        }
        return result;
    }
}
