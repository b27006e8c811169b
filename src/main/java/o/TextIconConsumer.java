/*
 * Adapts a ConsumerTarget to ValueConsumer: the accepted value is ignored and
 * ConsumerTarget.handle runs on the stored target.
 */
package o;

public final class TextIconConsumer implements ValueConsumer {
   public final ConsumerTarget target;

   public TextIconConsumer(ConsumerTarget target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      ConsumerTarget.handle(this.target);
   }
}
