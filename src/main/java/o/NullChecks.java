/*
 * Static check helpers in which many aliases forward to a few cores: areEqual compares,
 * checkNotNullParameter and checkNotNullExpressionValue null-check with a name, checkNotNull
 * checks without one, checkArgument and checkState test conditions, and
 * throwUninitializedPropertyAccessException always throws. Changing a core's message or exception
 * changes every alias that forwards to it.
 */
package o;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null and equality checks the compiled Kotlin code calls (the renaming put them under many
 * names: RuntimeChecks, ExpressionChecks, Intrinsics, ParameterChecks, app/common/shared
 * Checks, ...; those classes extend this one). A parameter or expression that must not be null
 * throws NullPointerException naming it; a lateinit property read before it is set throws
 * UninitializedPropertyAccessException.
 */
public class NullChecks {

  /**
   * Protected so the alias classes can extend it; every member is static, so no instance is
   * needed.
   */
  protected NullChecks() {
  }

  public static boolean areEqual(Object first, Object second) {
    // Null equals only null; otherwise first.equals decides, so areEqual(null, null) is true and
    // areEqual(null, "a") is false, while a non-symmetric equals can make the order of the
    // arguments matter.
    return first == null ? second == null : first.equals(second);
  }

  public static boolean isEqual(Object first, Object second) {
    return areEqual(first, second);
  }

  public static boolean equal(Object first, Object second) {
    return areEqual(first, second);
  }

  /**
   * InstrumentAction has three overloads: two Objects compare here, an Object with a String
   * null-checks a parameter, and one argument is checkNotNull. Java picks by static type, so
   * InstrumentAction(x, "id") null-checks x rather than comparing it with "id".
   */
  public static boolean InstrumentAction(Object first, Object second) {
    return areEqual(first, second);
  }

  public static int compare(int first, int second) {
    // Integer.compare does not overflow as first - second would: compare(Integer.MIN_VALUE, 1) is
    // negative.
    return Integer.compare(first, second);
  }

  public static String concat(String first, Object second) {
    // String concatenation writes a null as the text null: concat("id=", null) gives "id=null".
    return first + second;
  }

  public static void checkNotNullParameter(Object value, String name) {
    if (value == null) {
      // For example, a null value with name "user" throws with a message ending in "parameter
      // user".
      throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
  }

  public static void checkParameterIsNotNull(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkParameter(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkParameterNotNull(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkParamNotNull(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void requireParamNotNull(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void requireNonNullParameter(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void notNullParam(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void require(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void InstrumentAction(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void checkParam(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void requireArg(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  public static void Instrument(Object value, String name) {
    checkNotNullParameter(value, name);
  }

  /**
   * Returns the checked value so the call can sit inside an expression.
   */
  public static <T> T requireNotNull(T value, String name) {
    checkNotNullParameter(value, name);
    return value;
  }

  public static void checkNotNullExpressionValue(Object value, String expression) {
    if (value == null) {
      // The expression text leads the message, as in "getIntent() must not be null".
      throw new NullPointerException(expression + " must not be null");
    }
  }

  public static void checkExpressionValueIsNotNull(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkExpression(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkExpressionNotNull(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkExpressionValue(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkNotNullValue(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkValueNotNull(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void checkValue(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void notNullValue(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static void requireValueNotNull(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }

  public static <T> T checkNotNull(T value) {
    if (value == null) {
      // Unlike the named checks, this throws with no message.
      throw new NullPointerException();
    }
    return value;
  }

  public static <T> T checkNotNull(T value, Object message) {
    if (value == null) {
      // String.valueOf turns a null message into the text "null".
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }

  public static <T> T InstrumentAction(T value) {
    return checkNotNull(value);
  }

  public static <T> T requireNonNull(T value) {
    return checkNotNull(value);
  }

  public static <T> T requireNonNull(T value, Object message) {
    return checkNotNull(value, message);
  }

  public static <T> T checkProvided(T value, String message) {
    return checkNotNull(value, message);
  }

  public static <T> T notNull(T value) {
    return checkNotNull(value, "Argument must not be null");
  }

  public static <T> T notNull(T value, String name) {
    // The name gets a suffix: notNull(x, "topic") fails with "topic must not be null.".
    return checkNotNull(value, name + " must not be null.");
  }

  public static <T extends java.util.Collection<?>> T notEmpty(T collection) {
    // A null collection throws NullPointerException from isEmpty before checkArgument runs; an
    // empty one throws IllegalArgumentException.
    checkArgument(!collection.isEmpty(), "Must not be empty.");
    return collection;
  }

  /** An MQTT two-byte value: 0 to 65535. */
  public static int checkInt(int value, String name) {
    // Both ends are inclusive: 0 and 65535 pass, while -1 or 65536 throws, for example "port must
    // be in the range 0 to 65535, but was 65536".
    checkArgument(value >= 0 && value <= 65535, name + " must be in the range 0 to 65535, but was " + value);
    return value;
  }

  /** The value must be one of the implementation's own types, not one the user wrote. */
  public static <T> T checkInstance(Object value, Class<T> type, String name) {
    // The message on the next line is built before checkArgument runs and calls value.getClass()
    // even when the check passes, so the null check must come first.
    notNull(value, name);
    checkArgument(type.isInstance(value), name + " must not be implemented by the user, but was implemented by " + value.getClass() + ".");
    // The cast cannot fail once isInstance has passed.
    return type.cast(value);
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkArgument(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  public static void requireArgument(boolean expression) {
    checkArgument(expression);
  }

  public static void requireArgument(boolean expression, Object message) {
    checkArgument(expression, message);
  }

  /**
   * check throws IllegalArgumentException like checkArgument, not the IllegalStateException of
   * checkState.
   */
  public static void check(boolean expression) {
    checkArgument(expression);
  }

  public static void checkState(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }

  public static void state(boolean expression, String message) {
    checkState(expression, message);
  }

  public static void throwUninitializedPropertyAccessException(String name) {
    // A name of "adapter" gives "lateinit property adapter has not been initialized".
    throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
  }

  /**
   * This method and all those below it forward to the thrower unconditionally, so each call throws
   * whatever name is passed; none returns normally.
   */
  public static void throwUninitialized(String name) {
    throwUninitializedPropertyAccessException(name);
  }

  public static void throwUninitializedProperty(String name) {
    throwUninitializedPropertyAccessException(name);
  }

  public static void throwUninitializedPropertyAccess(String name) {
    throwUninitializedPropertyAccessException(name);
  }

  public static void uninitialized(String name) {
    throwUninitializedPropertyAccessException(name);
  }

  public static void requireInitialized(String name) {
    throwUninitializedPropertyAccessException(name);
  }

  public static void fail(String name) {
    throwUninitializedPropertyAccessException(name);
  }
}
