/*
 * Contract that reports a validation result and whether it is ready.
 */
package core;

public interface StateDescription {
    ValidationResult getResult();

    boolean isReady();
}
