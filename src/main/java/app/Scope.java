package app;

/**
 * The type Transition names; it holds nothing of its own.
 */
public interface Scope {
}
