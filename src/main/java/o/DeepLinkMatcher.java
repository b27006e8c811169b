/*
 * Keeps the parent returned by link.valueOf(parent) and passes false and the link to the
 * superclass.
 */
package o;

public class DeepLinkMatcher extends getNavigatorName {
   private final assignParent parent;

   public DeepLinkMatcher(assignParent parent, addDeepLink link) {
      super(false, link);
      this.parent = link.valueOf(parent);
   }

   public assignParent getParent() {
      return this.parent;
   }
}
