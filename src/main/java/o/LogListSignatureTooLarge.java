/*
 * Failure result with one shared INSTANCE that reports the log list signature file as too large
 * through its toString text.
 */
package o;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

public final class LogListSignatureTooLarge extends RawLogListResult.Failure {
    public static final LogListSignatureTooLarge INSTANCE = new LogListSignatureTooLarge();

    private LogListSignatureTooLarge() {
    }

    public final String toString() {
        return "log-list.sig is too large";
    }
}
