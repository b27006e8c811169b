package o;

/**
 * Marker of the logging feature (DefaultLoggingFeature).
 */
public interface LoggingFeature {
}
