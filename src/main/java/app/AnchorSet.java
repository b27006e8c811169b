package app;

/**
 * The type AnchorProvider names; it holds nothing of its own.
 */
public interface AnchorSet {
}
