/*
 * Receives a loaded resource plus a callback that gets and sets a Drawable, and returns a boolean
 * result.
 */
package o;

import android.graphics.drawable.Drawable;

public abstract interface DrawableTarget<R>
{
  public abstract boolean onResourceReady(R resource, DrawableTarget.Callback callback);
  
  public static abstract interface Callback
  {
    public abstract Drawable getDrawable();
    
    public abstract void setDrawable(Drawable drawable);
  }
}
