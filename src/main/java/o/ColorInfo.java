/*
 * Holds a video's color space, range, transfer and optional HDR static metadata as an immutable
 * value that compares by content and round-trips through a Bundle. toBundle writes each field
 * under a short base-36 key, and CREATOR reads the same keys back. Two static lookups map selected
 * integer codes to other codes and return -1 for any other input.
 */
package o;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.Arrays;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Defines the color space properties of video samples.
 */
public final class ColorInfo implements Bundleable {
	/**
	 * Cached hash, where 0 means not yet computed; content whose real hash is 0 is recomputed on
	 * every call.
	 */
	private int hashCodeValue;
	/**
	 * Color space, if known.
	 */
	public final int colorSpace;

	/**
	 * Color range, if known.
	 */
	public final int colorRange;

	/**
	 * Color transfer, if known.
	 */
	public final int colorTransfer;

	/**
	 * HDR static metadata, if known.
	 */
	public final byte[] hdrStaticInfo;

	public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
		this.colorSpace = colorSpace;
		this.colorRange = colorRange;
		this.colorTransfer = colorTransfer;
		// The array reference is stored as given, while equals and hashCode read its contents.
		this.hdrStaticInfo = hdrStaticInfo;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ColorInfo other = (ColorInfo) obj;
		// Arrays.equals treats two null arrays as equal, and a null array against a non-null one
		// as unequal.
		return colorSpace == other.colorSpace
				&& colorRange == other.colorRange
				&& colorTransfer == other.colorTransfer
				&& Arrays.equals(hdrStaticInfo, other.hdrStaticInfo);
	}

	@Override
	public String toString() {
		// Only whether HDR metadata is present is printed, not its bytes.
		return "ColorInfo("
				+ colorSpace
				+ ", "
				+ colorRange
				+ ", "
				+ colorTransfer
				+ ", "
				+ (hdrStaticInfo != null)
				+ ")";
	}

	@Override
	public int hashCode() {
		if (hashCodeValue == 0) {
			// The hash starts at 17 and multiplies by 31 before each field is added;
			// Arrays.hashCode gives 0 for a null array.
			int result = 17;
			result = 31 * result + colorSpace;
			result = 31 * result + colorRange;
			result = 31 * result + colorTransfer;
			result = 31 * result + Arrays.hashCode(hdrStaticInfo);
			hashCodeValue = result;
		}
		return hashCodeValue;
	}

	// Bundleable implementation.

	private static final int FIELD_COLOR_SPACE = 0;
	private static final int FIELD_COLOR_RANGE = 1;
	private static final int FIELD_COLOR_TRANSFER = 2;
	private static final int FIELD_HDR_STATIC_INFO = 3;

	/**
	 * Reads keys "0" to "3", the same ones the FIELD_ constants give in toBundle; a missing int
	 * becomes -1 and a missing array becomes null.
	 */
	public static final Bundleable.Creator<ColorInfo> CREATOR = bundle -> {
		return new ColorInfo(
				bundle.getInt(keyFor(0), -1),
				bundle.getInt(keyFor(1), -1),
				bundle.getInt(keyFor(2), -1),
				bundle.getByteArray(keyFor(3))
		);
	};

	@Override
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt(keyFor(FIELD_COLOR_SPACE), colorSpace);
		bundle.putInt(keyFor(FIELD_COLOR_RANGE), colorRange);
		bundle.putInt(keyFor(FIELD_COLOR_TRANSFER), colorTransfer);
		bundle.putByteArray(keyFor(FIELD_HDR_STATIC_INFO), hdrStaticInfo);
		return bundle;
	}

	private static String keyFor(int field) {
		// Writes the field index in base 36, so 3 becomes "3", and any index below 36 yields a
		// one-character key.
		return Integer.toString(field, Character.MAX_RADIX);
	}

	@Pure
	public static int primariesFor(int colorStandard) {
		// Maps 1 to 1, 4 through 7 to 2, 9 to 6, and any other value to -1; for example,
		// primariesFor(5) returns 2.
		switch (colorStandard) {
			case 1:
				return 1;
			case 4:
			case 5:
			case 6:
			case 7:
				return 2;
			case 9:
				return 6;
			default:
				return -1;
		}
	}

	@Pure
	public static int transferFor(int colorTransfer) {
		// Maps 1, 6 and 7 to 3, 16 to 6, 18 to 7, and anything else to -1.
		switch (colorTransfer) {
			case 1:
			case 6:
			case 7:
				return 3;
			case 16:
				return 6;
			case 18:
				return 7;
			default:
				return -1;
		}
	}
}
