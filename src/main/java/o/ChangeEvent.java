/*
 * Carries a slider-style value change to React Native's JS side. dispatch sends it to the view's
 * tag under the name topChange, with a map holding the target tag, the value and whether the user
 * made the change.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Event emitted when the value changes.
 */
public class ChangeEvent extends Event<ChangeEvent> {

  private final double value;
  private final boolean fromUser;

  public ChangeEvent(int viewId, double value, boolean fromUser) {
    super(viewId);
    this.value = value;
    this.fromUser = fromUser;
  }

  /**
   * @return the new value
   */
  public double getValue() {
    return value;
  }

  /**
   * @return whether the value was changed by the user
   */
  public boolean isFromUser() {
    return fromUser;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), toWritableMap());
  }

  private WritableMap toWritableMap() {
    WritableMap map = Arguments.createMap();
    map.putInt("target", getViewTag());
    map.putDouble("value", getValue());
    map.putBoolean("fromUser", isFromUser());
    return map;
  }

  @Override
  public String getEventName() {
    return "topChange";
  }
}
