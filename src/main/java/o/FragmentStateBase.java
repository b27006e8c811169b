package o;

/**
 * The type SavedFragmentState names; it holds nothing of its own.
 */
public interface FragmentStateBase {
}
