/*
 * Builds one shared holder at class load through ChildHolderProvider when isAvailable is true,
 * otherwise leaves it null, so callers check hasInstance before getInstance; each holder pairs a
 * ChildNode with a ChildConfig.
 */
package o;

abstract public class ChildHolder {

  private static final ChildHolder instance = ChildHolderProvider.isAvailable() ? ChildHolderProvider.create() : null;
  public final ChildNode child;
  public final ChildConfig config;

  public static boolean hasInstance() {
    return instance != null;
  }

  public static ChildHolder getInstance() {
    return instance;
  }

  public ChildHolder(final ChildNode child, final ChildConfig config) {
    this.child = child;
    this.config = config;
  }
}
