package o;

/**
 * The base class BaseContainerItem names; it holds nothing of its own.
 */
public abstract class FragmentResultOwner {
}
