/*
 * Immutable RiffChunk value holding one string, read from every byte still left in a
 * ParsableByteArray, with a fixed type code.
 */
package o;

import com.google.android.exoplayer2.util.ParsableByteArray;

final class QuerySuggestion implements RiffChunk {

	public final String text;

	public static QuerySuggestion from(ParsableByteArray appSearchResults) {
		// Reads the rest of the chunk as its string.
		final int index = appSearchResults.bytesLeft();

		// readString advances the array's position by that count, so the whole remainder is
		// consumed.
		return new QuerySuggestion(appSearchResults.readString(index));
	}

	private QuerySuggestion(String text) {
		this.text = text;
	}

	@Override
	public int getType() {
		return 1852994675;
	}
}
