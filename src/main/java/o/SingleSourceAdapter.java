/*
 * On each subscription, builds an intermediate observer from the downstream observer and the
 * mapper, passes it to the downstream through onSubscribe, and then subscribes it to the source.
 */
package o;

import io.reactivexport.internal.operators.single.c;

public final class SingleSourceAdapter extends Single {
   final SingleSource source;
   final Function mapper;

   public SingleSourceAdapter(SingleSource source, Function mapper) {
      this.source = source;
      this.mapper = mapper;
   }

   @Override
   protected void subscribeActual(SingleObserver observer) {
      c mappingObserver = new c(observer, this.mapper);
      observer.onSubscribe(mappingObserver);
      this.source.subscribe(mappingObserver);
   }
}
