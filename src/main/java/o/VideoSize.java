package o;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

/**
 * Describes the size of a video and optional pixel aspect ratio.
 */
public final class VideoSize implements Bundleable {
	/**
	 * A video with unknown width, height and pixel aspect ratio.
	 */
	public static final VideoSize EMPTY = new VideoSize(0, 0);

	/**
	 * The width of the video in pixels.
	 */
	public final int width;

	/**
	 * The height of the video in pixels.
	 */
	public final int height;

	/**
	 * The number of degrees the video is rotated clockwise after scaling to match its intended
	 * display size.
	 */
	public final int unappliedRotationDegrees;

	/**
	 * The ratio of width over height, for each pixel.
	 */
	public final float pixelWidthHeightRatio;

	/**
	 * Creates an instance with the given {@link #width} and {@link #height} in pixels and a default
	 * {@link #pixelWidthHeightRatio} of 1 and {@link #unappliedRotationDegrees} of 0.
	 *
	 * @param width  The width of the video in pixels.
	 * @param height The height of the video in pixels.
	 */
	public VideoSize(int width, int height) {
		this(width, height, /* unappliedRotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1);
	}

	/**
	 * Creates an instance.
	 *
	 * @param width                   The width of the video in pixels.
	 * @param height                  The height of the video in pixels.
	 * @param unappliedRotationDegrees The number of degrees the video is rotated clockwise after
	 *                                scaling to match its intended display size.
	 * @param pixelWidthHeightRatio   The ratio of width over height, for each pixel.
	 */
	public VideoSize(
			int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
		this.width = width;
		this.height = height;
		this.unappliedRotationDegrees = unappliedRotationDegrees;
		this.pixelWidthHeightRatio = pixelWidthHeightRatio;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VideoSize)) {
			return false;
		}
		VideoSize other = (VideoSize) obj;
		return width == other.width
				&& height == other.height
				&& unappliedRotationDegrees == other.unappliedRotationDegrees
				&& pixelWidthHeightRatio == other.pixelWidthHeightRatio;
	}

	@Override
	public int hashCode() {
		// Seed 217 is 31 * 7, and overflow wraps silently. For EMPTY: 217, then 6727, then 208537,
		// then 208537 * 31 + 1065353216 (raw bits of 1.0f) = 1071817863.
		int result = 217 + width;
		result = 31 * result + height;
		result = 31 * result + unappliedRotationDegrees;
		result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
		return result;
	}

	// Bundleable implementation.

	private static final int FIELD_WIDTH = 0;
	private static final int FIELD_HEIGHT = 1;
	private static final int FIELD_UNAPPLIED_ROTATION_DEGREES = 2;
	private static final int FIELD_PIXEL_WIDTH_HEIGHT_RATIO = 3;

	// Restorer built at class initialization; it is not kept.
	static {
		// Restores exactly as fromBundle does; keep both in step if a default changes.
		Bundleable.Creator<VideoSize> creator =
				bundle -> {
					return new VideoSize(
							bundle.getInt(keyFor(0), 0),
							bundle.getInt(keyFor(1), 0),
							bundle.getInt(keyFor(2), 0),
							bundle.getFloat(keyFor(3), 1.0F)
					);
				};
	}

	@Override
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		// Keys are the field indexes written in base 36, so fields 0 to 3 store as "0" to "3".
		// Renumbering a field breaks reading bundles written earlier.
		bundle.putInt(keyFor(FIELD_WIDTH), width);
		bundle.putInt(keyFor(FIELD_HEIGHT), height);
		bundle.putInt(keyFor(FIELD_UNAPPLIED_ROTATION_DEGREES), unappliedRotationDegrees);
		bundle.putFloat(keyFor(FIELD_PIXEL_WIDTH_HEIGHT_RATIO), pixelWidthHeightRatio);
		return bundle;
	}

	/**
	 * Missing keys default to 0 for the ints and 1 for the ratio, which matches the two-argument
	 * constructor. An empty bundle therefore restores a size equal to EMPTY.
	 */
	static VideoSize fromBundle(Bundle bundle) {
		return new VideoSize(
				bundle.getInt(keyFor(0), 0),
				bundle.getInt(keyFor(1), 0),
				bundle.getInt(keyFor(2), 0),
				bundle.getFloat(keyFor(3), 1.0F)
		);
	}

	/**
	 * Base-36 examples: 10 gives "a", 35 gives "z", 36 gives "10".
	 */
	private static String keyFor(int field) {
		return Integer.toString(field, Character.MAX_RADIX);
	}
}
