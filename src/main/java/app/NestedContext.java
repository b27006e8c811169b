package app;

public class NestedContext extends ContextBase {
  protected String name;

  /**
   * Fixed at construction. Only a root context has a null parent.
   */
  protected final NestedContext parent;

  protected NestedContext(int paramInt, NestedContext paramParent) {
    this.type = paramInt;
    this.parent = paramParent;
    // -1 is the starting index. type and index are inherited from ContextBase.
    this.index = -1;
  }

  // The settings are not used; the root context has no parent.
  public static NestedContext createRoot(ContextSettings paramSettings) {
    return new NestedContext(0, null);
  }

  @Override
  public final String getName() {
    return this.name;
  }

  /**
   * Returns null for a context made by createRoot.
   */
  public NestedContext getParent() {
    return this.parent;
  }
}
