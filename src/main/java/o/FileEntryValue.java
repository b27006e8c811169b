package o;

/**
 * The Entry.FileEntry that FileEntry.create builds. Of its three text arguments, the name and the
 * label have getters of their own; the remaining one (create's labelKey) is the only value left
 * for getPath, so it is held as the path.
 */
final class FileEntryValue extends Entry.FileEntry {
	private final int kind;
	private final String name;
	private final int count;
	private final long offset;
	private final long length;
	private final boolean enabled;
	private final int index;
	private final String path;
	private final String label;

	FileEntryValue(int kind, String name, int count, long offset, long length, boolean enabled, int index, String path, String label) {
		this.kind = kind;
		this.name = name;
		this.count = count;
		this.offset = offset;
		this.length = length;
		this.enabled = enabled;
		this.index = index;
		this.path = path;
		this.label = label;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public int getKind() {
		return kind;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public long getOffset() {
		return offset;
	}

	@Override
	public long getLength() {
		return length;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
}
