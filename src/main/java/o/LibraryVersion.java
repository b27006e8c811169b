package o;

/**
 * A library's name and version, as LibraryVersionRegistry keeps them.
 */
public interface LibraryVersion {
    String libraryName();

    String version();
}
