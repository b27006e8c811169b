/*
 * Builds a CancellationException from a message and then attaches the cause through initCause,
 * because that exception type has no constructor that takes a cause.
 */
package app;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {
    public static final CancellationException toCancellationException(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }
}
