/*
 * Decodes WebVTT subtitle bytes into a list of cues. The header is validated, and the rest of the
 * header up to the first blank line is discarded. Then each block is classified by peeking at its
 * first line. Notes are skipped, style blocks feed a shared style list, and cue blocks are parsed
 * against those styles. The reader and style parser are instance fields reused across calls, so
 * one decoder should not decode two inputs at once.
 */
package app;

import android.text.TextUtils;

import com.fentavio.storyly.exoplayer2.common.ParserException;
import com.fentavio.storyly.exoplayer2.extractor.text.SubtitleDecoderException;

import java.util.ArrayList;

public final class VttSubtitleDecoder extends BaseSubtitleDecoder {
    private final ByteLineReader input = new ByteLineReader();
    private final StyleBlockParser textParser = new StyleBlockParser();

    @Override
    protected DecodedSubtitle decode(byte[] values, int size, boolean negative) throws SubtitleDecoderException {
        // Only the first size bytes of values are read.
        this.input.reset(values, size);
        ArrayList styles = new ArrayList();
        try {
            VttHeaderValidator.validate(this.input);
        } catch (ParserException e) {
            // Header failures surface as the decoder's own exception type.
            throw new SubtitleDecoderException(e);
        }
        // Lines are consumed until a blank line or end of input, since isEmpty is true for both,
        // leaving the reader at the first block.
        while (!TextUtils.isEmpty(this.input.readLine())) {
        }
        ArrayList cues = new ArrayList();
        while (true) {
            int blockType = nextBlockType(this.input);
            if (blockType == 0) {
                return new CueListSubtitle(cues);
            }
            if (blockType != 1) {
                if (blockType == 2) {
                    // Style blocks are accepted only before any cue has been collected, so that
                    // every cue is parsed with the complete style list.
                    if (cues.isEmpty()) {
                        // Consumes the STYLE line itself before the block body is parsed.
                        this.input.readLine();
                        styles.addAll(this.textParser.parseBlock(this.input));
                    } else {
                        throw new SubtitleDecoderException("A style block was found after the first cue.");
                    }
                } else if (blockType == 3) {
                    CueEntry cue = CueBlockParser.parseCue(this.input, styles);
                    // A block whose cue cannot be parsed yields null and is dropped without
                    // failing the decode.
                    if (cue != null) {
                        cues.add(cue);
                    }
                }
            } else {
                skipComment(this.input);
            }
        }
    }

    // Peeks at the next line: 0 at the end of input, 1 for a note, 2 for a style block, 3 for a cue.
    // The read position is left where it was.
    private static int nextBlockType(ByteLineReader reader) {
        int blockType = -1;
        int position = 0;
        // Every branch assigns a type, so the loop body runs once; a blank or unrecognised line is
        // classified as a cue.
        while (blockType == -1) {
            position = reader.getPosition();
            String line = reader.readLine();
            if (line == null) {
                blockType = 0;
            } else if ("STYLE".equals(line)) {
                blockType = 2;
            } else if (line.startsWith("NOTE")) {
                blockType = 1;
            } else {
                blockType = 3;
            }
        }
        reader.setPosition(position);
        return blockType;
    }

    /**
     * Discards a note's lines up to the next blank line or end of input.
     */
    private static void skipComment(ByteLineReader reader) {
        while (!TextUtils.isEmpty(reader.readLine())) {
        }
    }
}
