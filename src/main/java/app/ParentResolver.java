/*
 * Declares a mapping from one DependencyNode to another through resolve.
 */
package app;

public interface ParentResolver {
    DependencyNode resolve(DependencyNode node);
}
