/*
 * An interface for anything that hands out a StopCallback when asked.
 */
package o;

public interface StopCallbackProvider {
    StopCallback getCallback();
}
