/*
 * Marks types that expose a single String label through getLabel.
 */
package o;

public interface Labeled
{
	String getLabel();
}
