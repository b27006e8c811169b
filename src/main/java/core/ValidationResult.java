package core;

/**
 * The type StateDescription names; it holds nothing of its own.
 */
public interface ValidationResult {
}
