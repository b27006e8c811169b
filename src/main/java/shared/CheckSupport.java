/*
 * Static guards that throw when a check fails: each ensure overload throws
 * IllegalArgumentException, ensureState throws IllegalStateException, and nonNull throws
 * NullPointerException on null, else returns the value so it can wrap an assignment.
 */
package shared;

/** The preconditions shared.Checks forwards to: a false condition or a null value throws. */
final class CheckSupport {

  private CheckSupport() {
  }

  static void ensure(boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException();
    }
  }

  static void ensure(boolean condition, Object message) {
    if (!condition) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  static void ensure(boolean condition, String format, Object... args) {
    if (!condition) {
      // String.format runs only on failure, so a passing check pays no formatting cost.
      throw new IllegalArgumentException(String.format(format, args));
    }
  }

  static void ensureState(boolean condition) {
    if (!condition) {
      throw new IllegalStateException();
    }
  }

  static <T> T nonNull(T value, Object message) {
    if (value == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }

  static <T> T nonNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
