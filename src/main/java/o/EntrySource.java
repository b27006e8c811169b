package o;

/**
 * The type InstrumentProvider implements; it overrides nothing of it, so it has no members.
 */
public interface EntrySource {
}
