/*
 * Callback for a position and duration pair plus a changed flag.
 */
package common;

public interface PositionChangeListener
{
    void onPositionChanged(final long position, final long duration, final boolean changed);
}
