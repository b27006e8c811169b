package o;

/**
 * The type DrawableSubscriber names; it holds nothing of its own.
 */
public interface ButtonDrawableRef {
}
