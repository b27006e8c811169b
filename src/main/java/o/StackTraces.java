/*
 * Turns a throwable's full printed stack trace, including causes, into a String by printing into a
 * StringWriter, checking both input and result with Checks.
 */
package o;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public final class StackTraces {
    public static final String stackTraceToString(Throwable throwable) {
        Checks.checkNotNullParameter(throwable, "<this>");
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter((Writer) stringWriter));
        String stackTrace = stringWriter.toString();
        Checks.checkNotNullExpressionValue(stackTrace, "stringWriter.toString()");
        return stackTrace;
    }
}
