package o;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.modules.core.ChoreographerCompat;

public abstract class FrameCallbackBase
  extends ChoreographerCompat.FrameCallback {
  
  private JSExceptionHandler exceptionHandler;

  /**
   * Final so subclasses implement onFrame. RuntimeExceptions go to the handler, when one is set,
   * instead of escaping the frame callback, while Errors still propagate.
   */
  @Override
  public final void doFrame(long paramLong) {
    try {
      onFrame(paramLong);
      return;
    } catch (RuntimeException localRuntimeException) {
      if (exceptionHandler == null) {
        throw localRuntimeException;
      }
      exceptionHandler.handleException(localRuntimeException);
    }
  }
  
  protected abstract void onFrame(long paramLong);
}
