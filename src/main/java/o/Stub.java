package o;

/**
 * What a ReadyState carries; no member is called.
 */
public interface Stub {
}
