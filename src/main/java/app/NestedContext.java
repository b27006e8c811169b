package app;

import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.json.DupDetector;

public class NestedContext extends JsonStreamContext {
  protected String name;

  /**
   * Fixed at construction. Only a root context has a null parent.
   */
  protected final NestedContext parent;

  protected NestedContext(int paramInt, NestedContext paramParent) {
    this._type = paramInt;
    this.parent = paramParent;
    // -1 is the starting index. _type and _index are inherited from Jackson's JsonStreamContext.
    this._index = -1;
  }

  // The settings are not used; the root context has no parent.
  public static NestedContext createRoot(DupDetector paramSettings) {
    return new NestedContext(0, null);
  }

  @Override
  public final String getCurrentName() {
    return this.name;
  }

  /**
   * Returns null for a context made by createRoot.
   */
  public NestedContext getParent() {
    return this.parent;
  }
}
