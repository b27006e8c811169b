/*
 * Callback that ignores the value it receives and, on every call, hands its fixed key and shared
 * AtomicBoolean to FlagUpdater.
 */
package shared;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagCallback
  implements ValueCallback
{
  public final AtomicBoolean flag;
  public final String key;
  
  public FlagCallback(String key, AtomicBoolean flag)
  {
    this.key = key;
    this.flag = flag;
  }
  
  public final void onValue(Object value)
  {
    FlagUpdater.access$5000(key, flag);
  }
}
