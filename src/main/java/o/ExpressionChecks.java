package o;

/** Another name of o.NullChecks, the null and equality checks of the compiled Kotlin code. */
public final class ExpressionChecks extends NullChecks {
  public static void $values(Object value, String expression) {
    checkNotNullExpressionValue(value, expression);
  }
}
