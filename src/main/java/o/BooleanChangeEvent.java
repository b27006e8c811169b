package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class BooleanChangeEvent extends Event<BooleanChangeEvent> {
    private final boolean value;

    @Override
    public short getCoalescingKey() {
        // Every instance returns key 0, so pending change events for one view share a coalescing
        // key.
        return 0;
    }

    @Override
    public String getEventName() {
        return "topChange";
    }

    public BooleanChangeEvent(int i, boolean z) {
        super(i);
        this.value = z;
    }

    public boolean getValue() {
        return this.value;
    }

    @Override
    public void dispatch(RCTEventEmitter rCTEventEmitter) {
        rCTEventEmitter.receiveEvent(getViewTag(), getEventName(), buildEventData());
    }

    private WritableMap buildEventData() {
        WritableMap createMap = Arguments.createMap();
        // The payload carries the view tag as target, next to the boolean value.
        createMap.putInt("target", getViewTag());
        createMap.putBoolean("value", getValue());
        return createMap;
    }
}
