/*
 * Represents a sender suspended on a channel while it holds one element. tryResume claims the
 * sender's continuation, and only after it returns the resume token does complete wake the sender.
 * resumeWithCause instead wakes the sender with the channel's close exception.
 */
package common;

import kotlin.Result;

public class ElementSend<E> extends PendingSend {
  private final E value;

  public final ResumableContinuation<UnitValue> continuation;

  public ElementSend(E value, ResumableContinuation<? super UnitValue> continuation) {
    this.value = value;
    // The cast drops the wildcard so the field can be resumed with UnitValue.
    this.continuation = (ResumableContinuation<UnitValue>) continuation;
  }

  @Override
  public E getValue() {
    return value;
  }

  @Override
  public Token tryResume(NodeQueue.Preparation otherOp) {
    Object partialResponse = continuation.tryResume(UnitValue.INSTANCE,
            otherOp != null ? otherOp.descriptor : null);
    // A null means the continuation could not be claimed, so no token is returned and complete
    // must not follow.
    if (partialResponse == null) return null;

    if (DebugFlags.assertionsEnabled()) {
      if (partialResponse != ContinuationTokens.RESUME_TOKEN) {
        throw new AssertionError();
      }
    }
    // The helper operation is finished only once the continuation has been claimed.
    if (otherOp != null) otherOp.finish();
    return ContinuationTokens.RESUME_TOKEN;
  }

  @Override
  public void complete() {
    continuation.completeResume(ContinuationTokens.RESUME_TOKEN);
  }

  @Override
  public void resumeWithCause(ClosedMarker<?> closed) {
    Resumable<UnitValue> cont = (Resumable) continuation;
    Throwable cause = closed.getSendException();
    Result.Companion resultCompanion = Result.Companion;
    // Wraps the send exception as a failure result, so the suspended send throws it when resumed.
    Object o = Failures.create(cause);
    cont.resumeWith(Result.constructor_impl(o));
  }

  @Override
  public String toString() {
    return DebugStrings.classSimpleName(this) + '@'
            + DebugStrings.hexAddress(this) + '(' + getValue() + ')';
  }
}
