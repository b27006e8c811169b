package app;

/**
 * The type ReferenceTracker names; it holds nothing of its own.
 */
public interface TrackedItem {
}
