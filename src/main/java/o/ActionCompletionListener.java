/*
 * Future completion callback: when the future finishes, it hands its stored target and counter to
 * its stored action, ignoring the completed future itself.
 */
package o;

public final class ActionCompletionListener implements FutureCompletionListener {
   public final CompletionAction action;
   public final CompletionTarget target;
   public final CompletionCounter count;

   public ActionCompletionListener(CompletionAction action, CompletionTarget target, CompletionCounter count) {
      this.action = action;
      this.target = target;
      this.count = count;
   }

   @Override
   public final void operationComplete(CompletedFuture future) throws Exception {
      this.action.handle(this.target, this.count);
   }
}
