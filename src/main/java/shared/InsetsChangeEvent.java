/*
 * React Native event for one view that carries its edge insets and frame. dispatch turns both into
 * maps through InsetsSerializer and emits them together under the name topInsetsChange.
 */
package shared;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class InsetsChangeEvent extends Event<InsetsChangeEvent> {

    private EdgeInsets insets;
    private FrameRect frame;

    public InsetsChangeEvent(final int viewId, final EdgeInsets insets, final FrameRect frame) {
        super(viewId);
        this.insets = insets;
        this.frame = frame;
    }

    @Override
    public void dispatch(final RCTEventEmitter rctEventEmitter) {
        final WritableMap payload = Arguments.createMap();
        payload.putMap("insets", InsetsSerializer.insetsToMap(insets));
        payload.putMap("frame", InsetsSerializer.frameToMap(frame));
        // The payload keys "insets" and "frame", together with the event name, are what the
        // JavaScript side receives for this view tag.
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), payload);
    }

    @Override
    public String getEventName() {
        return "topInsetsChange";
    }

}
