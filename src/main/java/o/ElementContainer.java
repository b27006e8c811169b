package o;

/**
 * The base class IndicatorBase names; it holds nothing of its own.
 */
public abstract class ElementContainer<T> {
}
