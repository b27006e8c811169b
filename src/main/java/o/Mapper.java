package o;

/**
 * The type CompositeGeneratedAdaptersObserver names; it holds nothing of its own.
 */
public interface Mapper<T, U> {
}
