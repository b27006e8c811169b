/*
 * Single-method callback that is handed a findId item on update.
 */
package o;

public abstract interface ViewCallback
{
  public abstract void onUpdate(findId item);
}
