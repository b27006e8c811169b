/*
 * Declares no members and only extends setInitialSurroundingText.
 */
package o;

public interface commitContent extends setInitialSurroundingText {
}
