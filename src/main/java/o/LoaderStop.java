/*
 * Subclass of LoaderRetain whose only member is a no-argument constructor.
 */
package o;

class LoaderStop extends LoaderRetain {
  public LoaderStop() {}
}
