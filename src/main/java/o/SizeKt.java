/*
 * Empty marker interface declaring no members of its own.
 */
package o;

public interface SizeKt {
}
