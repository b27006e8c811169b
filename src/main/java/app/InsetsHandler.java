package app;

/**
 * What app.InsetsControllerSupplier provides (an injected type with a no-argument constructor); it
 * holds nothing of its own.
 */
public class InsetsHandler {
}
