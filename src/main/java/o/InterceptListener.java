package o;

/**
 * The type TouchInterceptor names; it holds nothing of its own.
 */
public interface InterceptListener {
}
