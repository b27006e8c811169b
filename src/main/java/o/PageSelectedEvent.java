/*
 * A React Native UI event reporting which page position was selected for a view tag. dispatch
 * sends it to JavaScript as "topPageSelected", with a map holding only the integer position.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public final class PageSelectedEvent extends Event<PageSelectedEvent> {
    private final int position;

    @Override
    public String getEventName() {
        return "topPageSelected";
    }

    public PageSelectedEvent(int viewTag, int position) {
        super(viewTag);
        this.position = position;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // The payload map is built fresh on every dispatch.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), createEventData());
    }

    private final WritableMap createEventData() {
        WritableMap map = Arguments.createMap();
        map.putInt("position", this.position);
        return map;
    }
}
