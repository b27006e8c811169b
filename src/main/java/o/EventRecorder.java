/*
 * Single-method interface that records an event given as a string.
 */
package o;

public abstract interface EventRecorder
{
  public abstract void recordEvent(String event);
}
