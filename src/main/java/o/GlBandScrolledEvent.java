/*
 * An immutable analytics event that carries a channel URL and a channel member count. The
 * constructor passes both to Checks.checkNotNullParameter before storing them. equals and hashCode
 * both compare the same two fields. toMap flattens the event into a fresh key-value map, with the
 * fixed event name and each field's getValue() result.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;

public final class GlBandScrolledEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelMemberCount channelMemberCount;

    public String toString() {
        return "GLBandScrolled(_channelUrl=" + this.channelUrl + ", _channel_member_count=" + this.channelMemberCount + ')';
    }

    public int hashCode() {
        // Mixes the two field hashes as url * 31 + count, matching the two fields that equals
        // compares.
        return (this.channelUrl.hashCode() * 31) + this.channelMemberCount.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(other instanceof GlBandScrolledEvent)) {
            return false;
        }
        GlBandScrolledEvent otherEvent = (GlBandScrolledEvent) other;
        if (!Checks.areEqual(this.channelUrl, otherEvent.channelUrl)) {
            return false;
        }
        return Checks.areEqual(this.channelMemberCount, otherEvent.channelMemberCount);
    }

    public GlBandScrolledEvent(ChannelUrl _channelUrl, ChannelMemberCount _channel_member_count) {
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        Checks.checkNotNullParameter(_channel_member_count, "_channel_member_count");
        this.channelUrl = _channelUrl;
        this.channelMemberCount = _channel_member_count;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toMap() {
        // A new HashMap is built on every call, so callers may change it without touching the
        // event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GLBandScrolled");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("channel_member_count", this.channelMemberCount.getValue());
        return map;
    }
}
