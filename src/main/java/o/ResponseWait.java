/*
 * Abstract type whose only member reports a wait time in milliseconds.
 */
package o;

public abstract class ResponseWait {
   public abstract long getNextRequestWaitMillis();
}
