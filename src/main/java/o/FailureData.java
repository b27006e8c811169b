package o;

/**
 * The failure FailureProvider supplies; no caller reads a member of it.
 */
public interface FailureData {
}
