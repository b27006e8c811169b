package o;

/**
 * The type Describable names; it holds nothing of its own.
 */
public interface RatingCompat$1 {
}
