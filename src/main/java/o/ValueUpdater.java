/*
 * A callback that receives a current value together with its final target.
 */
package o;

public interface ValueUpdater {
    void update(int currentValue, int finalTarget);
}
