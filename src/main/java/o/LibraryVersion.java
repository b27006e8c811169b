package o;

/**
 * The type LibraryVersionRegistry names; it holds nothing of its own.
 */
public interface LibraryVersion {
}
