package o;

final class QuerySuggestion implements SearchItem {

	public final String text;

	public static QuerySuggestion from(SearchResults appSearchResults) {
		// Reads the string at the index the results report.
		final int index = appSearchResults.getIndex();

		return new QuerySuggestion(appSearchResults.getString(index));
	}

	private QuerySuggestion(String text) {
		this.text = text;
	}

	@Override
	public int getType() {
		// Constant type code, the same for every QuerySuggestion.
		return 1852994675;
	}
}
