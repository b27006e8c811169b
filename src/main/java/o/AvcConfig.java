/*
 * Parses an AVC decoder configuration record from a ParsableByteArray into the stream's
 * initialization data and the video properties found in its first SPS. parse skips four header
 * bytes and reads the NAL length field size. It then collects every SPS and after them every PPS,
 * each through readNalUnit, into one list in that order. Only the first entry is decoded for
 * width, height, pixel aspect ratio and a codec string, and reading past the end of the data is
 * turned into a ParserException.
 */
package o;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
    /**
     * SPS entries come first, then PPS entries, in the order they appear in the record.
     */
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            data.skipBytes(4);
            // The low two bits hold the length field size minus one, so a byte ending in binary 11
            // gives 4 and one ending in 01 gives 2.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            // A field size of 3 takes the else branch and throws IllegalStateException, which the
            // catch below does not convert.
            if (nalUnitLengthFieldLength != 3) {
                List<byte[]> initializationData = new ArrayList<>();
                // Only the low five bits carry the SPS count, so a byte of 0xE1 gives 1.
                int spsCount = data.readUnsignedByte() & 31;

                int i;
                for (i = 0; i < spsCount; ++i) {
                    initializationData.add(readNalUnit(data));
                }

                // The PPS count uses the whole byte, unlike the masked SPS count.
                int ppsCount = data.readUnsignedByte();

                for (i = 0; i < ppsCount; ++i) {
                    initializationData.add(readNalUnit(data));
                }

                // These defaults of -1, -1, null and 1.0 are kept when the record has no SPS.
                int width = -1;
                int height = -1;
                String codecs = null;
                float pixelWidthHeightRatio = 1.0F;
                if (spsCount > 0) {
                    byte[] sps = initializationData.get(0);
                    // The first list entry is always an SPS when spsCount is above zero, because
                    // SPS entries are added before PPS entries.
                    NalUnitUtil.SpsData spsInfo = NalUnitUtil.parseSpsNalUnit(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
                    width = spsInfo.width;
                    height = spsInfo.height;
                    pixelWidthHeightRatio = spsInfo.pixelWidthHeightRatio;
                    codecs = CodecSpecificDataUtil.buildAvcCodecString(spsInfo.profileIdc, spsInfo.constraintsFlagsAndReservedZero2Bits, spsInfo.levelIdc);
                }

                return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio, codecs);
            } else {
                throw new IllegalStateException();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
        }
    }

    private AvcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height, float pixelWidthHeightRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /**
     * Reads a two-byte length, gives the bytes after it to buildNalUnit, and skips past them, so
     * the read position ends at the next entry.
     */
    private static byte[] readNalUnit(ParsableByteArray data) {
        int length = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skipBytes(length);
        return CodecSpecificDataUtil.buildNalUnit(data.getData(), offset, length);
    }
}
