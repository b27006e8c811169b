package o;

/**
 * Base of the set helpers (SetFactory, SetOperations); it holds nothing itself.
 */
public class BaseSetFactory {
}
