package app;

/**
 * An interface that signals for the count of something.
 */
public interface CountSource {
    /**
     * Get the count
     *
     * @return the count of something
     */
    int count();
}
