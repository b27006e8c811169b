package app;

/**
 * The base class NoAutofill names; it holds nothing of its own.
 */
public abstract class AutofillOption {
}
