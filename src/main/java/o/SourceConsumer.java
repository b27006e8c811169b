/*
 * Reports each accepted value to EventSource.onAccepted with the held source, ignoring the value
 * itself.
 */
package o;

public final class SourceConsumer implements ValueConsumer {
   public SourceConsumer(EventSource source) {
      this.source = source;
   }

   @Override
   public final void accept(Object value) {
      EventSource.onAccepted(this.source);
   }

   public final EventSource source;
}
