/*
 * React Native UI event that carries one boolean for a view. It is sent under the name topChange
 * with a map holding the view tag as target and the boolean as value.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public class ToggleChangeEvent extends Event<ToggleChangeEvent> {
    private final boolean value;

    public ToggleChangeEvent(int viewId, int coalescingKey, boolean value) {
        super(viewId, coalescingKey);
        this.value = value;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        event.putInt("target", getViewTag());
        event.putBoolean("value", getValue());
        return event;
    }

    @Override
    public String getEventName() {
        return "topChange";
    }
}
