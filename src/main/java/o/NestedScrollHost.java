/*
 * Declares no members of its own beyond those inherited from NestedScrollBase.
 */
package o;

public interface NestedScrollHost extends NestedScrollBase {
}
