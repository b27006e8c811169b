package o;

/**
 * The base class BigIntegerFrameLayout names; it holds nothing of its own.
 */
public abstract class BaseElement {
}
