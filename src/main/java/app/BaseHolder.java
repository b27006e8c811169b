package app;

/**
 * The base class IntQuadHolder names; it holds nothing of its own.
 */
public abstract class BaseHolder {
}
