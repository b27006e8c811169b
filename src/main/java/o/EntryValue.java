package o;

/** The Entry that Entry.create builds: a locale, an option and a file entry, held as given. */
final class EntryValue extends Entry {
	private final ParsedLocale locale;
	private final Option option;
	private final FileEntry fileEntry;

	EntryValue(ParsedLocale locale, Option option, FileEntry fileEntry) {
		this.locale = locale;
		this.option = option;
		this.fileEntry = fileEntry;
	}

	@Override
	public ParsedLocale getLocale() {
		return locale;
	}

	@Override
	public Option getOption() {
		return option;
	}

	@Override
	public FileEntry getFileEntry() {
		return fileEntry;
	}
}
