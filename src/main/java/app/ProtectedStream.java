/*
 * Abstract AbstractStream subtype whose constructor is open only to subclasses and the package.
 */
package app;

public abstract class ProtectedStream extends AbstractStream {
    protected ProtectedStream() {
    }
}
