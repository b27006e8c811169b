/*
 * Groups the value types for a locale, an option and a file entry under one Entry. Each abstract
 * type has only getters and is built through its static create factory, which returns the matching
 * Value implementation.
 */
package o;

public abstract class Entry
{
	public abstract ParsedLocale getLocale();

	public abstract Option getOption();

	public abstract FileEntry getFileEntry();

	public static Entry create(ParsedLocale locale, Option option, FileEntry entry)
	{
		// Callers obtain an Entry only through this factory; the concrete class is always
		// EntryValue.
		return new EntryValue(locale, option, entry);
	}

	public abstract static class ParsedLocale
	{
		public abstract String getLanguage();

		public abstract String getScript();

		public abstract String getRegion();

		public abstract String getVariant();

		public abstract int getFlags();

		public abstract Subtags getSubtags();

		public static ParsedLocale create(String language, String script, String region, String variant, int flags, Subtags subtags)
		{
			return new ParsedLocaleValue(language, script, region, variant, flags, subtags);
		}
	}

	public abstract static class Option
	{
		public abstract String getKey();

		public abstract String getValue();

		public abstract boolean isEnabled();

		public static Option create(String key, String value, boolean enabled)
		{
			return new OptionValue(key, value, enabled);
		}
	}

	public abstract static class FileEntry
	{
		public abstract String getName();

		public abstract String getPath();

		public abstract int getKind();

		public abstract int getCount();

		public abstract int getIndex();

		public abstract String getLabel();

		public abstract long getOffset();

		public abstract long getLength();

		public abstract boolean isEnabled();

		/**
		 * The arguments are positional and their order differs from the getters. Offset and length
		 * are both longs, and labelKey and label are both Strings, so swapping either pair still
		 * compiles.
		 */
		public static FileEntry create(int kind,
									   String name,
									   int count,
									   long offset,
									   long length,
									   boolean enabled,
									   int index,
									   String labelKey,
									   String label)
		{
			return new FileEntryValue(kind, name, count, offset, length, enabled, index, labelKey, label);
		}
	}
}
