/*
 * Reads AC-4 sync-frame headers to get the frame size, sample rate and samples per frame. It also
 * builds a stereo audio/ac4 Format from configuration data and writes a seven-byte header for a
 * given size. parseHeader does the full parse: getFrameSize copies the buffer's first 16 bytes
 * into it, while frameSizeFromBytes repeats only its size arithmetic over a raw byte array.
 * writeHeader always uses the 65535 escape, so both parsers take the size from the 24-bit field.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {
    /**
     * Samples per frame, indexed by the 4-bit value read in parseHeader; at 48 kHz any index below
     * 14 is used, while at 44.1 kHz only index 13 is accepted.
     */
    private static final int[] frameSizes = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public static Format createAc4Format(ParsableByteArray dac4Data, String trackId, String language, DrmInitData drmInitData) {
        dac4Data.skipBytes(1);
        // Bit 5 of the second byte picks the rate: set gives 48000, clear gives 44100; the channel
        // count is fixed at 2 whatever the data holds.
        return new Format.Builder().setId(trackId).setSampleMimeType("audio/ac4").setChannelCount(2).setSampleRate(((dac4Data.readUnsignedByte() & 32) >> 5 == 1) ? 48000 : 44100).setDrmInitData(drmInitData).setLanguage(language).build();
    }

    public static FrameInfo parseHeader(ParsableBitArray reader) {
        int syncWord = reader.readBits(16);
        int frameSize = reader.readBits(16);
        int headerSize = 7;
        // A 16-bit size of 65535 escapes to a 24-bit size and a 7-byte header; otherwise the
        // header is 4 bytes, so a size field of 1000 gives a 1004-byte frame.
        if (frameSize == 65535) {
            frameSize = reader.readBits(24);
        } else {
            headerSize = 4;
        }
        frameSize += headerSize;
        // This sync word counts two more bytes into the frame.
        if (syncWord == 44097) {
            frameSize += 2;
        }
        int bitstreamVersion = reader.readBits(2);
        if (bitstreamVersion == 3) {
            // A version value of 3 is extended by a variable-length count, so the result is then
            // at least 3.
            bitstreamVersion += readVariableLength(reader, 2);
        }
        int sequenceCounter = reader.readBits(10);
        // Optional fields are skipped only to keep the reader aligned for the rate bit that
        // follows.
        if (reader.readBit()) {
            if (reader.readBits(3) > 0) {
                reader.skipBits(2);
            }
        }
        int sampleRate = reader.readBit() ? 48000 : 44100;
        int frameRateIndex = reader.readBits(4);
        int sampleCount;
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = frameSizes[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < frameSizes.length) {
            sampleCount = frameSizes[frameRateIndex];
            // At 48 kHz some indices add one sample on certain frames of a five-frame cycle; index
            // 3 (1601) with counter 6 gives 6 % 5 = 1 and 1602 samples.
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (!(frameRateIndex == 8 || frameRateIndex == 11)) {
                        break;
                    }
                    sampleCount++;
                    break;
                case 4:
                    if (!(frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11)) {
                        break;
                    }
                    sampleCount++;
                    break;
            }
        } else {
            // Any other rate and index pair yields a sample count of 0 rather than an error.
            sampleCount = 0;
        }
        return new FrameInfo(bitstreamVersion, 2, sampleRate, sampleCount, frameSize);
    }

    public static int frameSizeFromBytes(byte[] data, int syncWord) {
        // Requires all 7 header bytes even when the short form would do; returns -1 otherwise.
        if (data.length < 7) {
            return -1;
        }
        int headerSize = 7;
        int length = ((data[2] & 255) << 8) | (data[3] & 255);
        if (length == 65535) {
            length = ((data[4] & 255) << 16) | ((data[5] & 255) << 8) | (data[6] & 255);
        } else {
            headerSize = 4;
        }
        if (syncWord == 44097) {
            headerSize += 2;
        }
        return length + headerSize;
    }

    public static int getFrameSize(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        byte[] header = new byte[16];
        // Reads 16 bytes, so at least that many must remain; the position is restored so the
        // caller sees the buffer unmoved.
        byteBuffer.get(header);
        ((Buffer) byteBuffer).position(position);
        return parseHeader(new ParsableBitArray(header)).frameSize;
    }

    public static void writeHeader(int size, ParsableByteArray buffer) {
        // Resets the buffer to 7 bytes; bytes 2 and 3 are both 255, so parsers see the 65535
        // escape and read the size big-endian from bytes 4 to 6, keeping only its low 24 bits.
        buffer.reset(7);
        byte[] header = buffer.getData();
        header[0] = (byte) -84;
        header[1] = (byte) 64;
        header[2] = (byte) -1;
        header[3] = (byte) -1;
        header[4] = (byte) ((size >> 16) & 255);
        header[5] = (byte) ((size >> 8) & 255);
        header[6] = (byte) (size & 255);
    }

    private static int readVariableLength(ParsableBitArray reader, int bits) {
        int value = 0;
        while (true) {
            // Each continuation bit adds one and shifts left by the field width: with 2 bits,
            // reading 1 with the flag set, then 3 with it clear, gives ((1 + 1) << 2) + 3 = 11.
            int result = value + reader.readBits(bits);
            if (!reader.readBit()) {
                return result;
            }
            value = (result + 1) << bits;
        }
    }

    public static final class FrameInfo {
        public final int channelCount;
        public final int sampleRate;
        public final int bitrate; // holds the frame's sample count
        public final int frameSize;

        // The bitstream version is read but not kept.
        FrameInfo(int bitstreamVersion, int channelCount, int sampleRate, int bitrate, int frameSize) {
            this(channelCount, sampleRate, bitrate, frameSize);
        }

        private FrameInfo(int channelCount, int sampleRate, int bitrate, int frameSize) {
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
            this.frameSize = frameSize;
        }
    }
}
