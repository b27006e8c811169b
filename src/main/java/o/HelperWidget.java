/*
 * Extends getPaddingRight and declares no members of its own.
 */
package o;

public interface HelperWidget extends getPaddingRight {
}
