/*
 * Describes work that hands its result to a SuccessCallback and may throw any exception.
 */
package app;

public interface AsyncOperation {
    void execute(SuccessCallback callback) throws Exception;
}
