package o;

/**
 * Adds no methods of its own to {@link BaseTask}.
 */
public interface RunnableTask extends BaseTask
{
}
