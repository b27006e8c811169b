package app;

/**
 * The target SelectionCallback is made for; no caller reads a member of it.
 */
public interface SelectionTarget {
}
