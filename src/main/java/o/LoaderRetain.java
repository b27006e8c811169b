/*
 * Subclass of LoaderBase whose only member is a no-argument constructor.
 */
package o;

class LoaderRetain extends LoaderBase {
  public LoaderRetain() {}
}
