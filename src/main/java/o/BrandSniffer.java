/*
 * Checks whether the start of an input looks like a supported atom stream by peeking at atom
 * headers without consuming them. Both public entry points call sniffInternal, which walks atoms
 * inside a byte window. It widens the window when it meets one container type and stops at either
 * of two marker types. It checks the brand-list atom's words with isBoxTypeAllowed. The scan moves
 * only the peek position of the ExtractorInput. A match needs an allowed brand plus the expected
 * presence or absence of a marker type.
 */
package o;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

final class BrandSniffer {
    private static final int[] BOX_TYPES = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    public static boolean sniff(ExtractorInput input) throws IOException {
        return sniffInternal(input, true, false);
    }

    public static boolean sniffFragmented(ExtractorInput input, boolean excludeMp4aBox) throws IOException {
        return sniffInternal(input, false, excludeMp4aBox);
    }

    private static boolean sniffInternal(ExtractorInput input, boolean acceptHeic, boolean excludeMpeg) throws IOException {
        long inputLength = input.getLength();
        // The window is the input length when that is known and at most 4096, otherwise 4096: a
        // length of 1000 gives 1000, while a length of 5000 or an unknown length (-1) gives 4096.
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        ParsableByteArray scratch = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean hasCompatibleBrand = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                scratch.reset(8);
                // With end of input allowed, this returns false at the end of the input, and the
                // code then falls out of the loop as not fragmented.
                if (input.peekFully(scratch.getData(), 0, 8, true)) {
                    long atomSize = scratch.readUnsignedInt();
                    int atomType = scratch.readInt();
                    int headerSize = 16;
                    if (atomSize == 1L) {
                        // The real size follows the type as a 64-bit value.
                        input.peekFully(scratch.getData(), 8, 8);
                        scratch.setLimit(16);
                        atomSize = scratch.readUnsignedLongToLong();
                    } else {
                        if (atomSize == 0L) {
                            // A size of zero means the atom runs to the end of the input.
                            long endPosition = input.getLength();
                            if (endPosition != -1L) {
                                // The peek position sits just past the 8-byte header, so 8 is
                                // added back to cover the whole atom.
                                atomSize = (endPosition - input.getPeekPosition()) + 8;
                            }
                        }
                        headerSize = 8;
                    }
                    // A declared size smaller than its own header, such as 4 with an 8-byte
                    // header, rejects the input.
                    if (atomSize < ((long) headerSize)) {
                        return false;
                    }
                    bytesSearched += headerSize;
                    if (atomType == 1836019574) {
                        // Only the header counts as searched and the body is not skipped, so the
                        // next pass reads this atom's children. The window grows by the atom size
                        // but never past a known input length.
                        bytesToSearch += (int) atomSize;
                        if (inputLength != -1L && bytesToSearch > inputLength) {
                            bytesToSearch = (int) inputLength;
                        }
                        continue;
                    }
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        isFragmented = true;
                        break;
                    }
                    // The body must end inside the window; an atom running past it ends the scan
                    // as not fragmented.
                    if ((bytesSearched + atomSize) - ((long) headerSize) < bytesToSearch) {
                        int atomDataSize = (int) (atomSize - ((long) headerSize));
                        bytesSearched += atomDataSize;
                        if (atomType == 1718909296) {
                            if (atomDataSize < 8) {
                                return false;
                            }
                            scratch.reset(atomDataSize);
                            input.peekFully(scratch.getData(), 0, atomDataSize);
                            // Brand words are read 4 bytes each and trailing bytes are ignored.
                            // With 16 data bytes, words 0, 2 and 3 are checked and word 1 is
                            // skipped. The first allowed word ends the search, and if no word is
                            // allowed the input is rejected.
                            int brandCount = atomDataSize / 4;
                            for (int i = 0; i < brandCount; i++) {
                                if (i == 1) {
                                    scratch.skipBytes(4);
                                } else if (isBoxTypeAllowed(scratch.readInt(), excludeMpeg)) {
                                    hasCompatibleBrand = true;
                                    break;
                                }
                            }
                            if (!hasCompatibleBrand) {
                                return false;
                            }
                        } else if (atomDataSize != 0) {
                            input.advancePeekPosition(atomDataSize);
                        }
                        continue;
                    }
                }
            }
            isFragmented = false;
            break;
        }
        // sniff passes true, so it succeeds only after a marker type ended the scan.
        // sniffFragmented passes false, so it succeeds only when the scan ended without one.
        return hasCompatibleBrand && acceptHeic == isFragmented;
    }

    private static boolean isBoxTypeAllowed(int boxType, boolean excludeMpeg) {
        // Only the upper three bytes are compared, so any low byte matches.
        if ((boxType >>> 8) == 3368816) {
            return true;
        }
        // This value is accepted only when the flag is set.
        if (boxType == 1751476579 && excludeMpeg) {
            return true;
        }
        for (int type : BOX_TYPES) {
            if (type == boxType) {
                return true;
            }
        }
        return false;
    }
}
