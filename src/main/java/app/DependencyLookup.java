/*
 * Declares int-indexed access to DependencyNode values through get and getOrNull, plus size().
 */
package app;

public interface DependencyLookup {
    DependencyNode get(int i);

    DependencyNode getOrNull(int i);

    int size();
}
