/*
 * Shared Symbol constants, each a single instance named for its role, for code to use as sentinel
 * markers.
 */
package o;

import kotlinx.coroutines.internal.Symbol;

public final class NullSurrogateKt {
    public static final Symbol NULL_MARKER = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_MARKER = new Symbol("UNINITIALIZED");
    public static final Symbol DONE_MARKER = new Symbol("DONE");
}
