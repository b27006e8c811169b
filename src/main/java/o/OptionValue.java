package o;

/** The Entry.Option that Option.create builds: a key, its value and whether it is enabled. */
final class OptionValue extends Entry.Option {
	private final String key;
	private final String value;
	private final boolean enabled;

	OptionValue(String key, String value, boolean enabled) {
		this.key = key;
		this.value = value;
		this.enabled = enabled;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
}
