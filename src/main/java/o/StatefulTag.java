/*
 * A marker interface extending StateDescriptor with no members of its own.
 */
package o;

public interface StatefulTag extends StateDescriptor {
}
