package internal;

/**
 * The client's clock in milliseconds, which CachingLogger prints in seconds before each line.
 */
public interface ClientTimer {
    double getTime();
}
