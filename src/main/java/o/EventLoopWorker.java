package o;

/**
 * The type ChooserFactory names; it holds nothing of its own.
 */
public interface EventLoopWorker {
}
