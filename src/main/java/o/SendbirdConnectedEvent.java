/*
 * Analytics event for a Sendbird connection on one screen; it holds a screen name and turns it
 * into a property map for tracking.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import o.ScreenName;

public final class SendbirdConnectedEvent implements AnalyticsEvent {
    private final ScreenName screenName;

    public SendbirdConnectedEvent(ScreenName screenName) {
        Checks.checkNotNullParameter(screenName, "_screenName");
        this.screenName = screenName;
    }

    @Override
    public final Map<String, Object> toProperties() {
        // Builds a new map on each call, holding the fixed event name and the screen name's value.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "SendbirdConnected");
        map.put("ScreenName", this.screenName.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendbirdConnectedEvent)) {
            return false;
        }
        if (!Checks.areEqual(this.screenName, ((SendbirdConnectedEvent) obj).screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the screen name, which is the only field equals compares.
        return this.screenName.hashCode();
    }

    @Override
    public final String toString() {
        return "SendbirdConnected(_screenName=" + this.screenName + ')';
    }
}
