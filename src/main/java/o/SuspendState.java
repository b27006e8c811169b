/*
 * A one-slot wake-up signal whose _state is changed atomically through stateUpdater. The slot
 * holds null, the marker mergeWith.Instrument(), the marker mergeWith.values() for a signal with
 * no waiter, or a suspended waiter stored by await. resume either wakes the waiter or records the
 * signal, and await either parks or is resumed at once if a signal is already recorded.
 * tryComplete puts the slot back to mergeWith.Instrument() and reports whether a signal was
 * pending.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;

final class SuspendState extends SpecialEffectsController$Operation$1 {
   /**
    * All concurrent changes to _state go through compareAndSet or getAndSet on this updater.
    */
   static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendState.class, Object.class, "_state");
   volatile Object _state;

   public SuspendState() {
      this._state = null;
   }

   public boolean Instrument(Object source) {
      return this.tryStart();
   }

   public restoreAllState[] InstrumentAction(Object source) {
      return this.resetState();
   }

   public boolean tryStart() {
      if (this._state != null) {
         return false;
      } else {
         this._state = mergeWith.Instrument();
         return true;
      }
   }

   public restoreAllState<onNewIntent>[] resetState() {
      this._state = null;
      return SpecialEffectsController$Operation$State.$values;
   }

   /**
    * The loop retries whenever a compareAndSet loses a race. A null slot or one already holding
    * mergeWith.values() needs no action.
    */
   public final void resume() {
      while(true) {
         Object current = this._state;
         if (current == null) {
            return;
         }

         if (current == mergeWith.values()) {
            return;
         }

         if (current == mergeWith.Instrument()) {
            if (stateUpdater.compareAndSet(this, current, mergeWith.values())) {
               return;
            }
         } else if (stateUpdater.compareAndSet(this, current, mergeWith.Instrument())) {
            // The waiter is swapped out for mergeWith.Instrument() before it is resumed, so two
            // racing resume calls can wake it only once.
            restoreAllState waiter = (restoreAllState)(isFragmentViewChild)current;
            Result.values companion = Result.Companion;
            waiter.resumeWith(Result.constructor_impl(onNewIntent.Instrument));
            return;
         }
      }
   }

   /**
    * Swaps in mergeWith.Instrument() whatever was there, and returns true only if the previous
    * state was mergeWith.values().
    */
   public final boolean tryComplete() {
      Object previous = stateUpdater.getAndSet(this, mergeWith.Instrument());
      boolean pending = true;
      ExpressionChecks.InstrumentAction(previous);
      if (resetActiveFragments.Instrument() && previous instanceof isFragmentViewChild) {
         throw new AssertionError();
      } else {
         if (previous != mergeWith.values()) {
            pending = false;
         }

         return pending;
      }
   }

   /**
    * Parks the wrapped continuation in the slot only if the slot holds mergeWith.Instrument().
    * Otherwise a signal is already recorded, and the waiter is resumed at once.
    */
   public final Object await(restoreAllState<? super onNewIntent> continuation) {
      restoreAllState intercepted = saveAllState.$values(continuation);
      isFragmentViewChild cancellable = new isFragmentViewChild(intercepted, 1);
      cancellable.ag$a();
      saveBasicState waiter = (saveBasicState)cancellable;
      if (resetActiveFragments.Instrument() && this._state instanceof isFragmentViewChild) {
         throw new AssertionError();
      } else {
         if (!stateUpdater.compareAndSet(this, mergeWith.Instrument(), waiter)) {
            if (resetActiveFragments.Instrument() && this._state != mergeWith.values()) {
               throw new AssertionError();
            }

            restoreAllState resumed = (restoreAllState)waiter;
            Result.values companion = Result.Companion;
            resumed.resumeWith(Result.constructor_impl(onNewIntent.Instrument));
         }

         Object result = cancellable.values();
         if (result == saveAllState.Instrument()) {
            FragmentHostCallback.Instrument(continuation);
         }

         if (result == saveAllState.Instrument()) {
            return result;
         } else {
            return onNewIntent.Instrument;
         }
      }
   }
}
