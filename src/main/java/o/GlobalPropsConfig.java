/*
 * Holds a wait flag, a map of common props and a string-to-string transform map, all fixed at
 * construction, with equals, hashCode and toString based on their values. The mask constructor
 * lets a caller leave out arguments and take defaults instead. The no-argument constructor uses
 * that mask to default all three.
 */
package o;

import java.util.HashMap;

public final class GlobalPropsConfig {
    private final HashMap<String, Object> commonProps;
    private final HashMap<String, String> transformMap;
    private final boolean shouldWaitForGlobalProps;

    public GlobalPropsConfig(boolean shouldWaitForGlobalProps, HashMap<String, Object> commonProps, HashMap<String, String> transformMap) {
        // Both maps must be non-null, because hashCode calls their hashCode directly.
        RuntimeChecks.checkParameterNotNull(commonProps, "commonProps");
        RuntimeChecks.checkParameterNotNull(transformMap, "transformMap");
        this.shouldWaitForGlobalProps = shouldWaitForGlobalProps;
        this.commonProps = commonProps;
        this.transformMap = transformMap;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public GlobalPropsConfig(boolean shouldWaitForGlobalProps, HashMap commonProps, HashMap transformMap, int defaultsMask) {
        // Example: mask 6 keeps the given flag but replaces both maps with new empty HashMaps.
        // Mask 7 gives false and two empty maps.
        this((defaultsMask & 1) != 0 ? false : shouldWaitForGlobalProps, (defaultsMask & 2) != 0 ? new HashMap() : commonProps, (defaultsMask & 4) != 0 ? new HashMap() : transformMap);
    }

    public final HashMap<String, Object> getCommonProps() {
        return this.commonProps;
    }

    public final HashMap<String, String> getTransformMap() {
        return this.transformMap;
    }

    public GlobalPropsConfig() {
        // The null arguments are never used, because mask 7 replaces all three values.
        this(false, null, null, 7);
    }

    public final String toString() {
        return "GlobalPropsConfig(shouldWaitForGlobalProps=" + this.shouldWaitForGlobalProps + ", commonProps=" + this.commonProps + ", transformMap=" + this.transformMap + ')';
    }

    public final int hashCode() {
        int shouldWait = this.shouldWaitForGlobalProps ? 1 : 0;
        // The flag contributes 1 when true and 0 when false, then each map is folded in with a
        // multiplier of 31. For example, true gives (1*31 + commonProps.hashCode())*31 +
        // transformMap.hashCode().
        return ((shouldWait != 0 ? 1 : shouldWait) * 31 + this.commonProps.hashCode()) * 31 + this.transformMap.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GlobalPropsConfig) {
                GlobalPropsConfig other = (GlobalPropsConfig) obj;
                // Equal only when the flags match and both pairs of maps are equal according to
                // RuntimeChecks.areEqual.
                if (this.shouldWaitForGlobalProps != other.shouldWaitForGlobalProps || !RuntimeChecks.areEqual(this.commonProps, other.commonProps) || !RuntimeChecks.areEqual(this.transformMap, other.transformMap)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
