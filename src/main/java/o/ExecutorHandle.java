package o;

/**
 * A handle on an Executor (ExecutorHandles gives the one an executor holds, or a new one wrapping
 * it); no member is called yet.
 */
public interface ExecutorHandle {
}
