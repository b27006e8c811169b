/*
 * Marker type: a Runnable that declares no members of its own.
 */
package o;

public abstract interface Animatable
  extends Runnable
{}
