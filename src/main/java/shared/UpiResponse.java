/*
 * Wraps a single list of UPIApp entries with a getter and value-based equals, hashCode and
 * toString. No constructor or setter is declared, so apps starts null.
 */
package shared;

import com.app.dream11.react.D11PaymentManager;

import java.util.List;

public final class UpiResponse
{
  private List<D11PaymentManager.UPIApp> apps;
  
  public final List<D11PaymentManager.UPIApp> getApps()
  {
    return apps;
  }
  
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof UpiResponse)) {
        return false;
      }
      UpiResponse that = (UpiResponse)other;
      if (!NullSafety.areEqual(apps, that.apps)) {
        return false;
      }
    }
    return true;
  }
  
  public final int hashCode()
  {
    // Requires apps to be non-null when this is called.
    return apps.hashCode();
  }
  
  public final String toString()
  {
    List list = apps;
    StringBuilder builder = new StringBuilder("UpiResponse(apps=");
    builder.append(list);
    builder.append(")");
    return builder.toString();
  }
}
