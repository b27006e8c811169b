/*
 * Marker interface extending FragmentStateBase with no members of its own.
 */
package o;

public interface SavedFragmentState extends FragmentStateBase
{
}
