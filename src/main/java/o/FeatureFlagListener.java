/*
 * Notified, with no arguments, when feature flags are updated.
 */
package o;

public interface FeatureFlagListener {
    void featureFlagsUpdated();
}
