package o;

/**
 * The base class LoaderRetain names; it holds nothing of its own.
 */
public abstract class LoaderBase {
}
