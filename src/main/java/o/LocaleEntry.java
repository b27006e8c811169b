package o;

/**
 * The type LocaleProvider names; it holds nothing of its own.
 */
public interface LocaleEntry {
}
