/*
 * Callback invoked when a transition starts, given a long value.
 */
package o;

public interface TransitionStartListener {
    void onStart(long j);
}
