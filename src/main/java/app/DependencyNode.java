package app;

/**
 * The type DependencyLookup, ParentResolver names; it holds nothing of its own.
 */
public interface DependencyNode {
}
