/*
 * Declares a sink for named events with a parameter map, for named long values, and for a boolean
 * query.
 */
package o;

import java.util.HashMap;

public abstract interface AnalyticsSink
{
  public abstract void logEvent(String name, HashMap<String, Object> params);

  public abstract void setLong(String name, long value);

  public abstract boolean extraCallbackWithResult();
}
