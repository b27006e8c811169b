/*
 * Result for a log list that failed to load, holding the non-null exception that caused it.
 * Equality and hash delegate to that exception, and the text form includes its full stack trace.
 */
package o;

import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import com.appmattus.certificatetransparency.loglist.LogListResult;

public final class LogListLoadFailed implements LogListResult.Invalid {
    private final Exception exception;

    public LogListLoadFailed(Exception exception) {
        super();
        KotlinIntrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    @Override
    public String toString() {
        // The stack trace is turned into text on every call.
        return "log-list.json failed to load with " + ExceptionExtKt.stringStackTrace(this.exception);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogListLoadFailed)) {
            return false;
        }
        // Unless the exception type overrides equals, two results are equal only when they hold
        // the same exception object.
        if (!KotlinIntrinsics.areEqual(this.exception, ((LogListLoadFailed) obj).exception)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
