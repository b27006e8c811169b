package o;

/**
 * The type AutofillTarget names; it holds nothing of its own.
 */
public interface BaseTarget {
}
