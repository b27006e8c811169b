package o;

import java.io.Closeable;
import java.util.List;

public interface LogEntryWriter extends Closeable {
    /**
     * Redeclares close() without Closeable's checked IOException.
     */
    void close();

    void write(List<LogEntry> list);
}
