package app;

/**
 * The type UpdateListener names; it holds nothing of its own.
 */
public interface Update {
}
