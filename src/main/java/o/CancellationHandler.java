package o;

/**
 * Runs when the job it is registered on is cancelled or fails, with the cause (TabErrorHandler).
 */
public abstract class CancellationHandler {
    public abstract Object invoke(Object value);

    public abstract void handle(Throwable cause);
}
