/*
 * Writer whose close and write do nothing, discarding every list of entries passed in.
 */
package o;

import java.util.List;

public class LoggingWriter implements LogEntryWriter {
    public void close() {
    }

    @Override
    public void write(List<LogEntry> list) {
    }

    @Override
    public String toString() {
        return "LoggingWriter { }";
    }
}
