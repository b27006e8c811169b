package common;

/**
 * Adds nothing to BaseContract. It exists as a distinct type.
 */
public interface ExtendedContract extends BaseContract {
}
