/*
 * Interface for an object that parses a result out of a Bundle and exposes that result and its
 * setCaptioningEnabled target.
 */
package o;

import android.os.Bundle;

public interface setRepeatMode
{
  /**
   * The tag is the class name of setCaptioningEnabled with ".tag" appended.
   */
  public static final String TAG = setCaptioningEnabled.class.getName() + ".tag";
  
  public abstract Object getResult();
  
  public abstract setCaptioningEnabled getTarget();
  
  public abstract Object parse(Bundle bundle);
}
