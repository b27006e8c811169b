/*
 * An immutable Entry.ParsedLocale: six final fields set once in the package-private constructor,
 * each read back unchanged by its getter. Nothing is checked or normalized, so a null part or a
 * language in any letter case comes back exactly as passed.
 */
package o;

/** The Entry.ParsedLocale that ParsedLocale.create builds, its parts held as given. */
final class ParsedLocaleValue extends Entry.ParsedLocale {
	private final String language;
	private final String script;
	private final String region;
	private final String variant;
	/**
	 * flags is stored as a plain int; no bit of it is read here.
	 */
	private final int flags;
	private final Subtags subtags;

	ParsedLocaleValue(String language, String script, String region, String variant, int flags, Subtags subtags) {
		this.language = language;
		this.script = script;
		this.region = region;
		this.variant = variant;
		this.flags = flags;
		this.subtags = subtags;
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public String getScript() {
		return script;
	}

	@Override
	public String getRegion() {
		return region;
	}

	@Override
	public String getVariant() {
		return variant;
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public Subtags getSubtags() {
		return subtags;
	}
}
