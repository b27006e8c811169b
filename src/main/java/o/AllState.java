/*
 * Adds nothing; notifyAwaited, used by AddedFragments, comes from StateSupport.
 */
package o;

public final class AllState extends StateSupport
{
}
