/*
 * Final class that declares no members and holds no state.
 */
package o;

public final class setNumericShortcut {
}
