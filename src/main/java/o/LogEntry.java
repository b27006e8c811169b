package o;

/**
 * The type LogEntryWriter names; it holds nothing of its own.
 */
public interface LogEntry {
}
