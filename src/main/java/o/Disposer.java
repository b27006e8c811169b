/*
 * Declares one no-argument dispose method with no result.
 */
package o;

public interface Disposer
{
    void dispose();
}
