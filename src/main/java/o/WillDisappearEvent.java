/*
 * React Native event that is sent to a view by its tag under the name topWillDisappear, with an
 * empty payload map.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public final class WillDisappearEvent extends Event<WillDisappearEvent> {
    public WillDisappearEvent(int viewTag) {
        super(viewTag);
    }

    public void dispatch(RCTEventEmitter rctEventEmitter) {
        Checks.checkParameterNotNull(rctEventEmitter, "rctEventEmitter");
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
    }

    public short getCoalescingKey() {
        // Every instance uses coalescing key 0, so pending events of this kind for the same view
        // may be merged.
        return 0;
    }

    public String getEventName() {
        return "topWillDisappear";
    }
}
