package o;

/**
 * The base class completeTransaction names; it holds nothing of its own.
 */
public abstract class FragmentManagerImpl {
}
