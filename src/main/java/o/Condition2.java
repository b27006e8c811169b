/*
 * Declares a single boolean test that may throw any checked exception.
 */
package o;

public interface Condition2 {
    boolean check() throws Exception;
}
