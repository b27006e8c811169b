/*
 * Declares a two-argument boolean test that may throw a checked exception.
 */
package o;

public interface BiPredicate {
  boolean test(Object first, Object second) throws Exception;
}
