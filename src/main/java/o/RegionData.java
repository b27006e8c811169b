package o;

/**
 * The region ProfileSavedState is built with; it holds nothing of its own.
 */
public class RegionData {
}
