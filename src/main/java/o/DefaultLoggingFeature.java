/*
 * Takes a logger, passes it to a null-parameter check, and keeps no reference to it afterwards.
 */
package o;

public final class DefaultLoggingFeature implements LoggingFeature {
    public DefaultLoggingFeature(Logger logger) {
        NullChecks.checkParameterNotNull(logger, "logger");
    }
}
