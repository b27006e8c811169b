/*
 * Adapts a one-argument handler into a cancellation callback. Both invoke(Object) and
 * onCancel(Throwable) pass the cause to the handler, and invoke then returns onNewIntent.INSTANCE.
 */
package o;

final class InvokeOnCancel
  extends setPrimaryItem
{
  private final dispatchOnFragmentStarted<Throwable, onNewIntent> handler;
  
  @Override
  public Object invoke(Object cause)
  {
    // invoke casts its argument, so a non-Throwable cause throws ClassCastException.
    onCancel((Throwable) cause);
    return onNewIntent.INSTANCE;
  }
  
  public InvokeOnCancel(dispatchOnFragmentStarted<? super Throwable, onNewIntent> handler)
  {
    // The cast is unchecked. It only narrows the declared argument type, and the handler only ever
    // receives Throwables.
    this.handler = (dispatchOnFragmentStarted<Throwable, onNewIntent>) handler;
  }
  
  @Override
  public void onCancel(Throwable cause)
  {
    this.handler.invoke(cause);
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("InvokeOnCancel[");
    // Gives text of the form InvokeOnCancel[handler class name@hex address].
    builder.append(getNonConfig.classSimpleName(this.handler));
    builder.append('@');
    builder.append(getNonConfig.hexAddress(this));
    builder.append(']');
    return builder.toString();
  }
}
