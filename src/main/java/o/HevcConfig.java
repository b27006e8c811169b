/*
 * Parses an HEVC decoder configuration record in two passes over the same bytes. The first pass
 * walks every array of NAL units only to total the buffer size. The second pass copies each unit
 * behind a start code into that single buffer. From the first unit of an SPS array it also takes
 * the pixel aspect ratio and codec string. Truncated input surfaces as a ParserException.
 */
package o;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List<byte[]> nalUnits;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Skips the fixed header. The low two bits of the next byte give the NAL length field
            // size minus one, so a value of 3 means 4-byte length fields.
            data.skipBytes(21);
            int lengthSizeMinusOne = data.readUnsignedByte() & 0x03;

            int numberOfArrays = data.readUnsignedByte();

            int initialPosition = data.getPosition();
            int totalSize = 0;
            for (int i = 0; i < numberOfArrays; i++) {
                data.skipBytes(1);
                int j = data.readUnsignedShort();
                for (int k = 0; k < j; k++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit needs 4 bytes for the start code prefix plus its own length. For
                    // example, units of 20 and 8 bytes need a 36-byte buffer.
                    totalSize += 4 + nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // Rewinds so the second pass re-reads the same arrays, now copying data.
            data.setPosition(initialPosition);
            byte[] buffer = new byte[totalSize];
            String codecs = null;
            int bufferOffset = 0;
            float pixelWidthHeightRatio = 1;
            for (int i = 0; i < numberOfArrays; i++) {
                // Masks off the top bit to get the NAL type of this array; type 33 marks an SPS
                // array.
                byte b = (byte) (data.readUnsignedByte() & 0x7F);
                int j = data.readUnsignedShort();
                for (int k = 0; k < j; k++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, buffer, bufferOffset, NalUnitUtil.NAL_START_CODE.length);
                    bufferOffset += NalUnitUtil.NAL_START_CODE.length;
                    // The copy reads from the current position, so it must happen before skipBytes
                    // advances past the unit.
                    System.arraycopy(data.getData(), data.getPosition(), buffer, bufferOffset, nalUnitLength);
                    // Only the first unit of an SPS array is parsed. If several SPS arrays appear,
                    // the last one's values win.
                    if (b == 33 && k == 0) {
                        NalUnitUtil.H265SpsData sps = NalUnitUtil.parseH265SpsNalUnit(buffer, bufferOffset, bufferOffset + nalUnitLength);
                        pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
                        codecs = CodecSpecificDataUtil.buildHevcCodecString(sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc, sps.generalProfileCompatibilityFlags, sps.constraintBytes, sps.generalLevelIdc);
                    }
                    bufferOffset += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }
            // A record with no NAL units gives an empty list. Otherwise all units share one buffer
            // as a single element.
            List<byte[]> item = totalSize == 0 ? Collections.emptyList() : Collections.singletonList(buffer);

            return new HevcConfig(item,
                    lengthSizeMinusOne + 1, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reads or copies past the end of the data throw ArrayIndexOutOfBoundsException, which
            // is rethrown as a malformed-container error.
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }

    private HevcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength,
                      float pixelWidthHeightRatio, String codecs) {
        this.nalUnits = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

}
