package app;

/**
 * The type JobStateHolder names; it holds nothing of its own.
 */
public interface JobState {
}
