/*
 * Static check helpers. Each one forwards its arguments unchanged to the CheckSupport method of
 * the same name. The two nonNull overloads return whatever CheckSupport returns, so callers can
 * check a value and use it in one expression.
 */
package shared;

public final class Checks extends o.NullChecks
{
  public static void ensure(boolean condition)
  {
    CheckSupport.ensure(condition);
  }
  
  public static void ensure(boolean condition, Object message)
  {
    CheckSupport.ensure(condition, message);
  }
  
  public static void ensure(boolean condition, String format, Object... args)
  {
    CheckSupport.ensure(condition, format, args);
  }
  
  public static void ensureState(boolean condition)
  {
    CheckSupport.ensureState(condition);
  }
  
  public static <T> T nonNull(T value, Object message)
  {
    return CheckSupport.nonNull(value, message);
  }
  
  public static <T> T nonNull(T value)
  {
    return CheckSupport.nonNull(value);
  }
}
