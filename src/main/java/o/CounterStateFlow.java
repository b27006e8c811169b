/*
 * Integer shared flow used as a counter: it starts at initialValue, and add emits the current
 * value plus a delta.
 */
package o;

import kotlinx.coroutines.channels.BufferOverflow;

final class CounterStateFlow
  extends SharedFlowBase<Integer>
  implements MutableCounterFlow<Integer>
{
  public CounterStateFlow(int initialValue)
  {
    super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
    tryEmit(Integer.valueOf(initialValue));
  }
  
  public final boolean add(int delta)
  {
    boolean emitted;
    synchronized (this)
    {
      // Reading and emitting happen under one lock, so two concurrent add calls on this object
      // cannot both read the same old value. The int sum wraps, so Integer.MAX_VALUE plus 1 emits
      // Integer.MIN_VALUE; the result is whatever tryEmit returns.
      emitted = tryEmit(Integer.valueOf(((Number)getValue()).intValue() + delta));
    }
    return emitted;
  }
}
