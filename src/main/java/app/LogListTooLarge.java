/*
 * Single shared failure result for a certificate-transparency log list whose text says
 * log-list.json is too large.
 */
package app;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

public final class LogListTooLarge extends RawLogListResult.Failure {
    private LogListTooLarge() {
    }

    @Override
    public String toString() {
        return "log-list.json is too large";
    }

    public static final LogListTooLarge INSTANCE = new LogListTooLarge();
}
