/*
 * Contract for a resource that can be released and asked whether it has been.
 */
package common;

public interface DisposableResource {
    void dispose();

    boolean isDisposed();
}
