/*
 * Fixes tryWrite's second type argument to DebugUtils and adds no members.
 */
package o;

public interface HalfKt<T> extends tryWrite<T, DebugUtils> {
}
