/*
 * Abstract event with a public timestamp and a dispatch hook, plus a listener interface typed to
 * its subclasses.
 */
package o;

public abstract class ScheduledEvent extends EventBase {
   public long timestamp;

   public abstract void dispatch();

   public interface Listener<S extends ScheduledEvent> {
      void onEvent(S event);
   }
}
