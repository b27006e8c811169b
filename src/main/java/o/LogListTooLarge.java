/*
 * Single failure result reported when a log-list archive holds a log-list.sig file that is too
 * large.
 */
package o;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

public final class LogListTooLarge extends RawLogListResult.Failure {
    /**
     * The only instance, since the constructor is private.
     */
    public static final LogListTooLarge INSTANCE = new LogListTooLarge();

    private LogListTooLarge() {
    }

    @Override
    public String toString() {
        return "log-list.zip contains too large log-list.sig file";
    }
}
