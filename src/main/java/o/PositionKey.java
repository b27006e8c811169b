/*
 * A MotionHelper that can also supply its PositionAttributes.
 */
package o;

public interface PositionKey extends MotionHelper {
    PositionAttributes getPositionAttributes();
}
