package o;

/**
 * The base class CoroutineSuspendedHolder names; it holds nothing of its own.
 */
public abstract class CoroutineIntrinsicsBase {
}
