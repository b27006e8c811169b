package o;

/**
 * The type RunnableTask names; it holds nothing of its own.
 */
public interface BaseTask {
}
