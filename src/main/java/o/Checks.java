package o;

import android.text.TextUtils;

import org.checkerframework.dataflow.qual.Pure;

/**
 * Static precondition helpers. Each either throws or returns with no side effect, and the
 * reference-returning forms hand back their argument so a check can sit inside an expression.
 */
public final class Checks extends NullChecks {

  /**
   Бросает IllegalArgumentException, если выражение ложно.
   */
  @Pure
  public static void checkArgument(final boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   Бросает IllegalArgumentException с сообщением об ошибке, если выражение ложно.
   */
  @Pure
  public static void checkArgument(final boolean expression, final Object errorMessage) {
    if (!expression) {
      // String.valueOf turns a null message into the text "null", so building the exception itself
      // never fails.
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  /**
   Проверяет, что индекс лежит в диапазоне [start, end), и возвращает его.
   */
  @Pure
  public static int checkIndex(final int index, final int start, final int end) {
    // Start is inclusive and end exclusive, so checkIndex(3, 0, 3) throws and start equal to end
    // rejects every index.
    if (index < start || index >= end) {
      throw new IndexOutOfBoundsException();
    }

    return index;
  }

  /**
   Бросает IllegalStateException, если выражение ложно.
   */
  @Pure
  public static void checkState(final boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /**
   Бросает IllegalStateException с сообщением об ошибке, если выражение ложно.
   */
  @Pure
  public static void checkState(final boolean expression, final Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  /**
   Бросает IllegalStateException, если ссылка равна null.
   */
  @Pure
  public static <T> T checkNotNullState(final T reference) {
    // Signals a bad object state rather than a bad argument, hence IllegalStateException and not
    // NullPointerException as in checkNotNull.
    if (reference == null) {
      throw new IllegalStateException();
    }

    return reference;
  }

  /**
   Бросает IllegalStateException с сообщением об ошибке, если ссылка равна null.
   */
  @Pure
  public static <T> T checkNotNullState(final T reference, final Object errorMessage) {
    if (reference == null) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }

    return reference;
  }

  /**
   Бросает NullPointerException с сообщением об ошибке, если ссылка равна null.
   */
  @Pure
  public static <T> T checkNotNull(final T reference, final Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }

    return reference;
  }

  /**
   Бросает IllegalArgumentException, если строка равна null или пуста.
   */
  @Pure
  public static String checkNotEmpty(final String string) {
    // Only length zero counts as empty, so a whitespace-only string passes.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException();
    }

    return string;
  }

  /**
   Возвращает ссылку без изменений.
   */
  @Pure
  public static <T> T identity(final T reference) {
    return reference;
  }
}
