package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

/**
 * Event dispatched to JavaScript as {@code topRefresh} with an empty payload.
 */
public class RefreshEvent extends Event<RefreshEvent> {

  public RefreshEvent(int viewId, int viewTag) {
    super(viewId, viewTag);
  }

  @Override
  public String getEventName() {
    return "topRefresh";
  }

  @Override
  public WritableMap getEventData() {
    return Arguments.createMap();
  }
}
