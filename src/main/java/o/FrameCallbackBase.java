package o;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;

public abstract class FrameCallbackBase
  extends FrameScheduler.Callback {
  
  private NativeModuleCallExceptionHandler exceptionHandler;

  /**
   * Final so subclasses implement onFrame. RuntimeExceptions go to the handler instead of escaping
   * the frame callback, while Errors still propagate.
   */
  @Override
  public final void doFrame(long paramLong) {
    try {
      onFrame(paramLong);
      return;
    } catch (RuntimeException localRuntimeException) {
      exceptionHandler.handleException(localRuntimeException);
    }
  }
  
  protected abstract void onFrame(long paramLong);
}
