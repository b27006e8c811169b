package o;

/**
 * The base class AllState names; it holds nothing of its own.
 */
public abstract class StateSupport {
}
