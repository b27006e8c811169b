package o;

/** Another name of o.NullChecks, the null and equality checks of the compiled Kotlin code. */
public final class RuntimeChecks extends NullChecks {
  public static void checkArgument(Object value, String name) {
    checkNotNullParameter(value, name);
  }
}
