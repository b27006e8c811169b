package common;

/**
 * The application's injected infrastructure (not filled in this build).
 */
public interface Infrastructure {
}
