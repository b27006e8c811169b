package o;

/**
 * Receives a CancelHandle through onSubscribe, then completion or an error, with no value.
 */
public interface CompletionObserver {
   void onComplete();

   void onError(Throwable error);

   void onSubscribe(CancelHandle handle);
}
