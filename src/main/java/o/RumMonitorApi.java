package o;

/**
 * The type RumMonitorHolder names; it holds nothing of its own.
 */
public interface RumMonitorApi {
}
