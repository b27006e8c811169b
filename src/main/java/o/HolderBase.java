package o;

/**
 * The base class ByteArrayHolderValue names; it holds nothing of its own.
 */
public abstract class HolderBase {
}
