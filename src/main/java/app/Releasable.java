/*
 * A single-method contract for objects whose resources are freed through release.
 */
package app;

public interface Releasable {

    void release();

}
