package o;

/**
 * Like a plain function, but apply may throw any checked exception, so callers must handle
 * Exception.
 */
public interface ObjectThrowingFunction {
  Object apply(Object data) throws Exception;
}
