package common;

public interface ResumeCallback<T> {
    ExecutionContext getContext();

    /**
     * The result is an untyped Object rather than T, so implementations interpret it themselves.
     */
    void resumeWith(Object result);
}
