package o;

import androidx.annotation.Nullable;

/** Generic callback receiving a value of type {@code S}. */
public abstract class ValueCallback<S> {
  /** Called with the new value. */
  public abstract void onValue(@Nullable S selection);
}
