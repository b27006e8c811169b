package app;

/**
 * The type AliasKeyManager, NullKeyManager names; it holds nothing of its own.
 */
public interface KeyAliasSelection {
}
