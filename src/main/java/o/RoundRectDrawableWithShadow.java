package o;

/**
 * The type ArrayMap names; it holds nothing of its own.
 */
public interface RoundRectDrawableWithShadow {
}
