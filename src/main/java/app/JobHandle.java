package app;

/**
 * The type ParentJobHandle names; it holds nothing of its own.
 */
public interface JobHandle {
}
