package app;

/**
 * The base class DefaultNavOptionsBuilder names; it holds nothing of its own.
 */
public abstract class NavOptionsBuilder {
}
