/*
 * Decodes one timed-text sample into at most one styled cue. The constructor takes track-wide
 * defaults from a single setup record. decode reads the length-prefixed cue text, applies those
 * defaults across all of it, then walks the trailing atoms: style atoms add per-range styling, and
 * only on karaoke tracks a box atom moves the line position. Every decode call resets and reuses
 * the one shared buffer.
 */
package app;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Charsets;

import java.util.Collections;
import java.util.List;

public final class TextSubtitleDecoder extends SimpleSubtitleDecoder {
	// Atom type 'styl'
	private static final int TYPE_STYL = 1937013100;
	// Atom type 'tbox'
	private static final int TYPE_TBOX = 1952608120;
	private static final int TYPEFACE_BOLD = 1;
	private static final int TYPEFACE_ITALICS = 2;
	private static final int TYPEFACE_UNDERLINE = 4;
	private final ParsableByteArray buffer = new ParsableByteArray();
	private final int justification;
	private final int backgroundColor;
	private final String typeface;
	private final int fontSizeUnits;
	private final boolean hasKaraoke;
	private final float lineFraction;

	public TextSubtitleDecoder(List<byte[]> list) {
		super("TextSubtitleDecoder");
		int karaokeStyleColorStart;
		String defaultFontFamily = "sans-serif";
		// Only a single setup record of exactly 48 or 53 bytes is read; any other list falls back
		// to plain defaults with karaoke off.
		if (list.size() == 1 && (list.get(0).length == 48 || list.get(0).length == 53)) {
			byte[] strtMetadata = list.get(0);
			justification = strtMetadata[24];
			backgroundColor = ((strtMetadata[26] & 255) << 24) | ((strtMetadata[27] & 255) << 16) | ((strtMetadata[28] & 255) << 8) | (strtMetadata[29] & 255);
			String fontFamily = "Serif".equals(Util.fromUtf8Bytes(strtMetadata, 43, strtMetadata.length - 43)) ? "serif" : defaultFontFamily;
			typeface = fontFamily;
			fontSizeUnits = strtMetadata[25] * 20;
			hasKaraoke = (strtMetadata[0] & 32) != 0;
			if (hasKaraoke) {
				karaokeStyleColorStart = (strtMetadata[11] & 255) | ((strtMetadata[10] & 255) << 8);
				// The position is divided by the font units and clamped to the range 0 to 0.95.
				lineFraction = Util.constrainValue(
						((float) karaokeStyleColorStart) / fontSizeUnits, 0.0f, 0.95f);
			} else {
				lineFraction = 0.85f;
			}
		} else {
			justification = 0;
			backgroundColor = -1;
			typeface = defaultFontFamily;
			hasKaraoke = false;
			lineFraction = 0.85f;
			// Never used as a divisor, since hasKaraoke is false here and the box-atom branch
			// cannot run.
			fontSizeUnits = -1;
		}

	}


	@Override
	protected Subtitle decode(byte[] data, int size, boolean reset)
			throws SubtitleDecoderException {
		int styleRecordStart;
		buffer.reset(data, size);
		String cueTextString = readText(buffer);
		// A zero-length text yields a subtitle with no cues, and no atoms are read.
		if (cueTextString.isEmpty()) {
			return new FixedCueSubtitle(Collections.emptyList());
		}

		SpannableStringBuilder cueText = new SpannableStringBuilder(cueTextString);
		applyStyle(cueText, justification, 0, 0, cueText.length(), Spanned.SPAN_PRIORITY);
		applyColor(
				cueText, backgroundColor, Color.WHITE, 0, cueText.length(), Spanned.SPAN_PRIORITY);
		applyTypeface(cueText, typeface, 0, cueText.length());
		float line = this.lineFraction;
		// Each atom needs an 8-byte size and type header. After handling, the position jumps to
		// the atom start plus its declared size, so unknown atoms and unread bytes are skipped.
		while (buffer.bytesLeft() >= 8) {
			styleRecordStart = buffer.getPosition();
			int atomSize = buffer.readInt();
			int atomType = buffer.readInt();
			if (atomType == TYPE_STYL) {
				checkState(buffer.bytesLeft() >= 2);
				int styleCount = buffer.readUnsignedShort();
				for (int i = 0; i < styleCount; i++) {
					parseStyleHeader(buffer, cueText);
				}
			} else if (atomType == TYPE_TBOX && hasKaraoke) {
				checkState(buffer.bytesLeft() >= 2);
				line = Util.constrainValue(
						((float) buffer.readUnsignedShort()) / fontSizeUnits, 0.0f, 0.95f);
			}
			buffer.setPosition(styleRecordStart + atomSize);
		}
		// Line type 0 treats line as a fraction.
		Cue.Builder cueBuilder = new Cue.Builder().setText(cueText).setLine(line, 0).setLineAnchor(0);
		return new FixedCueSubtitle(Collections.singletonList(cueBuilder.build()));
	}

	private static String readText(ParsableByteArray subtitleData)
			throws SubtitleDecoderException {
		// The length counts bytes, not characters, and is passed to readString as such.
		checkState(subtitleData.bytesLeft() >= 2);
		int textLength = subtitleData.readUnsignedShort();
		if (textLength == 0) {
			return "";
		}

		if (subtitleData.bytesLeft() >= 2) {
			// peekChar reads two bytes without advancing, so the mark stays in the bytes handed to
			// the UTF-16 decoder, which uses it to choose the byte order.
			char firstChar = subtitleData.peekChar();
			// Byte order mark, in either byte order
			if (firstChar == '\ufeff' || firstChar == '\ufffe') {
				return subtitleData.readString(textLength, Charsets.UTF_16);
			}
		}
		return subtitleData.readString(textLength, Charsets.UTF_8);
	}

	private void parseStyleHeader(
			ParsableByteArray subtitleData,
			SpannableStringBuilder cueText) throws SubtitleDecoderException {
		// Each style record is 12 bytes: start and end offsets, two skipped bytes, a face-flag
		// byte, one skipped byte and an RGBA color.
		checkState(subtitleData.bytesLeft() >= 12);
		int start = subtitleData.readUnsignedShort();
		int end = subtitleData.readUnsignedShort();
		subtitleData.skipBytes(2);
		int fontFace = subtitleData.readUnsignedByte();
		subtitleData.skipBytes(1);
		int colorRgba = subtitleData.readInt();

		// Ends past the text are clipped, and empty or reversed ranges are ignored; with a text
		// length of 5, a record of 2 to 9 styles 2 to 5.
		if (end > cueText.length()) {
			end = cueText.length();
		}
		if (start >= end) {
			return;
		}

		applyStyle(cueText, fontFace, justification, start, end, 0);
		applyColor(cueText, colorRgba, backgroundColor, start, end, 0);
	}

	private static void applyStyle(
			SpannableStringBuilder cueText,
			int fontFace,
			int justification,
			int start,
			int end,
			int spanFlags) {
		// Nothing is set when the face equals the comparison value. Flag bits 1, 2 and 4 select
		// bold, italic and underline; for example 3 gives one BOLD_ITALIC span, and 0 gives a
		// NORMAL span.
		if (fontFace != justification) {
			spanFlags |= Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
			boolean bold = (fontFace & TYPEFACE_BOLD) != 0;
			boolean italic = (fontFace & TYPEFACE_ITALICS) != 0;
			if (bold) {
				if (italic) {
					cueText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
				} else {
					cueText.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
				}
			} else if (italic) {
				cueText.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
			}
			boolean underline = (fontFace & TYPEFACE_UNDERLINE) != 0;
			if (underline) {
				cueText.setSpan(new UnderlineSpan(), start, end, spanFlags);
			}
			if (!underline && !bold && !italic) {
				cueText.setSpan(new StyleSpan(Typeface.NORMAL), start, end, spanFlags);
			}
		}
	}

	private static void applyColor(
			SpannableStringBuilder cueText, int color, int backgroundColor, int start, int end,
			int spanFlags) {
		// Moves the low byte to the top: 0xFF000080 becomes 0x80FF0000.
		if (color != backgroundColor) {
			// Converts RGBA to ARGB
			cueText.setSpan(
					new ForegroundColorSpan(((color & 0xFF) << 24) | (color >>> 8)), start, end,
					spanFlags | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private static void applyTypeface(SpannableStringBuilder cueText,
									  String typeface, int start, int end) {
		if (typeface != "sans-serif") {
			cueText.setSpan(new TypefaceSpan(typeface), start, end,
					Spanned.SPAN_PRIORITY | Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * Any failed format check aborts the whole sample with a SubtitleDecoderException, so no
	 * partial cue is returned.
	 */
	private static void checkState(boolean expression) throws SubtitleDecoderException {
		if (!expression) {
			throw new SubtitleDecoderException("Unexpected subtitle format.");
		}
	}
}
