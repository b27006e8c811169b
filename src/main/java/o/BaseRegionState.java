package o;

/**
 * The base ProfileSavedState names, built from the region and a number; it holds nothing of its
 * own.
 */
public abstract class BaseRegionState {
    protected BaseRegionState(RegionData region, int kind) {
    }
}
