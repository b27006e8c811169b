/*
 * Implementers hand out the CoreComponent through this one no-argument method.
 */
package o;

public interface CoreComponentProvider {
    CoreComponent provideCoreComponent();
}
