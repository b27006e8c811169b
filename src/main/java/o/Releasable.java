/*
 * Declares one no-argument release method with no result for implementing types.
 */
package o;

public interface Releasable {
    void release();

}
