/*
 * Resolves an EmojiCompat$MetadataRepoLoaderCallback from a deque of setInterpolatedProgress
 * entries or, when none of them applies, from a removeTransitionListener bound to the current
 * thread.
 */
package o;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class rebuildScene implements EmojiCompat$SpanFactory {
   static final ThreadLocal<removeTransitionListener> currentListener = new ThreadLocal();
   final Deque<setInterpolatedProgress> progressStack = new LinkedList();
   final List<Object> listeners = new CopyOnWriteArrayList();

   // Uses the first active progress entry; otherwise falls back to the listener bound to this thread.
   @Override
   public EmojiCompat$MetadataRepoLoaderCallback InstrumentAction() {
      // The deque is a plain LinkedList, so it is walked under its own lock; entries are checked
      // from head to tail, so the active entry nearest the head wins.
      synchronized(this.progressStack) {
         for(setInterpolatedProgress progress : this.progressStack) {
            if(progress.values()) {
               return progress.InstrumentAction();
            }
         }
      }

      // Read outside the lock; being a ThreadLocal, each thread sees only its own listener, and
      // null is returned when none is set for this thread.
      removeTransitionListener listener = currentListener.get();
      return listener == null ? null : listener.Instrument();
   }
}
