/*
 * Consumer that discards each accepted value and instead passes its stored ResponseListener to
 * ResponseListeners.notifyListener.
 */
package shared;

import com.alralin.commons.ResponseListener;

public final class ListenerConsumer
  implements ValueConsumer
{
  public final ResponseListener listener;
  
  public ListenerConsumer(ResponseListener listener)
  {
    this.listener = listener;
  }
  
  public final void accept(Object value)
  {
    ResponseListeners.notifyListener(listener);
  }
}
