/*
 * Holds a name and a string-keyed map of extras, with long lookups that default to 0.
 */
package app;

import java.util.Map;

public class NamedExtras {
  private Map<String, Object> extras;

  private String name;

  // Returns 0 when the key is not present.
  public long getLong(String paramString) {
    long l = 0L;
    if (this.extras != null && this.extras.containsKey(paramString))
      l = ((Long)this.extras.get(paramString)).longValue(); 
    return l;
  }

  public String getName() {
    return this.name;
  }
}
