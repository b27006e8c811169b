/*
 * Adds no members to doTabChanged<T>; it only gives that contract its own name.
 */
package o;

public abstract interface ViewContainer<T>
  extends doTabChanged<T>
{}
