package core;

/**
 * The type ColumnStretchable names; it holds nothing of its own.
 */
public interface StretchableBase {
}
