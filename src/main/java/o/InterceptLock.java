/*
 * Ties touch filtering to one view group id and, while locked, asks a parent not to intercept
 * touches. lock() first releases any parent it holds before claiming the new one, so at most one
 * parent has interception disallowed. A null parent leaves none held. unlock() resets the id to -1
 * and releases the parent.
 */
package o;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

public class InterceptLock implements TouchFilter {
   private volatile int lockedId = -1;
   private ViewParent lockedParent;

   public void lock(int id, ViewParent parent) {
      this.lockedId = id;
      this.releaseParent();
      if (parent != null) {
         parent.requestDisallowInterceptTouchEvent(true);
         this.lockedParent = parent;
      }

   }

   private void releaseParent() {
      if (this.lockedParent != null) {
         this.lockedParent.requestDisallowInterceptTouchEvent(false);
         this.lockedParent = null;
      }

   }

   // Accepts every event except ACTION_UP (1) for the locked view group.
   @Override
   public boolean accepts(ViewGroup group, MotionEvent event) {
      // Reads the volatile field once, so the -1 check and the id comparison see the same value
      // even if another thread unlocks meanwhile.
      int lockedId = this.lockedId;
      return lockedId != -1 && event.getAction() != 1 && group.getId() == lockedId;
   }

   public void unlock() {
      this.lockedId = -1;
      this.releaseParent();
   }
}
