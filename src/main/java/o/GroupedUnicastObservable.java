package o;

import io.reactivexport.internal.operators.observable.a4;
import io.reactivexport.internal.operators.observable.y3;

public final class GroupedUnicastObservable extends Observable {
   final a4 core;

   /**
    * The key is only passed on to the core; this class does not keep it.
    */
   protected GroupedUnicastObservable(Object key, a4 core) {
      this.core = core;
   }

   public static GroupedUnicastObservable create(Object key, int bufferSize, y3 parent, boolean delayError) {
      a4 core = new a4(bufferSize, parent, key, delayError);
      return new GroupedUnicastObservable(key, core);
   }

   @Override
   protected void subscribeActual(Observer observer) {
      this.core.subscribe(observer);
   }

   /**
    * onError and onNext both call overloads of a; Java picks one by argument type.
    */
   public void onError(Throwable error) {
      this.core.a(error);
   }

   public void onComplete() {
      this.core.b();
   }

   public void onNext(Object item) {
      this.core.a(item);
   }
}
