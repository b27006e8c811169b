package o;

/**
 * The type BundleCallbackExtended names; it holds nothing of its own.
 */
public interface StateDescribable {
}
