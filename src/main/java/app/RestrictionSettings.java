package app;

/**
 * The type ConnectRestrictions names; it holds nothing of its own.
 */
public interface RestrictionSettings {
}
