/*
 * Analytics event that carries one ChannelUrl. The constructor passes the url to
 * ExpressionChecks.InstrumentAction under the label "_channelUrl" and then stores it.
 * toEventProperties turns the url into a property map under a fixed event name. Two events for the
 * same url compare equal, with equality decided by ExpressionChecks.InstrumentAction and the hash
 * taken from the url.
 */
package o;

import common.ChannelUrl;

import java.util.HashMap;
import java.util.Map;

public final class GroupJoinPreviewLoaded implements AnalyticsEventModel {
    private final ChannelUrl channelUrl;

    public GroupJoinPreviewLoaded(ChannelUrl channelUrl) {
        ExpressionChecks.InstrumentAction(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
    }

    @Override // o.AnalyticsEventModel
    public Map<String, Object> toEventProperties() {
        // A new map is built on each call, so callers may change it without affecting this event.
        // channelUrl.getValue() is read at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupJoinPreviewLoaded");
        // The raw getValue result goes into the map, not the ChannelUrl wrapper.
        map.put("channelUrl", channelUrl.getValue());
        return map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupJoinPreviewLoaded)) {
            return false;
        }
        GroupJoinPreviewLoaded groupJoinPreviewLoaded = (GroupJoinPreviewLoaded) obj;
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, groupJoinPreviewLoaded.channelUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Reads channelUrl directly, so it must hash the same for urls that equals accepts as
        // equal.
        return this.channelUrl.hashCode();
    }

    public String toString() {
        return "GroupJoinPreviewLoaded(_channelUrl=" + this.channelUrl + ')';
    }
}
