package app;

/**
 * Declares no members beyond BaseContract.
 */
public interface ExtendedContract extends BaseContract {
}
