/*
 * Immutable analytics event holding a channel URL and a member count, both rejected if null at
 * construction. getProperties flattens them into a map under fixed keys alongside the event name.
 * equals, hashCode and toString work on the two wrapper objects rather than their raw values.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;

public final class GLPodiumClicked implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelMemberCount channelMemberCount;

    public GLPodiumClicked(ChannelUrl _channelUrl, ChannelMemberCount _channel_member_count) {
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        Checks.checkNotNullParameter(_channel_member_count, "_channel_member_count");
        this.channelUrl = _channelUrl;
        this.channelMemberCount = _channel_member_count;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so every caller gets its own map.
        Map result = new HashMap();
        result.put("eventName", "GLPodiumClicked");
        // The map holds the unwrapped values from getValue, not the wrapper objects that equals
        // compares.
        result.put("channelUrl", channelUrl.getValue());
        result.put("channel_member_count", channelMemberCount.getValue());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GLPodiumClicked)) {
            return false;
        }
        GLPodiumClicked other = (GLPodiumClicked) obj;
        if (!Checks.areEqual(channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        // Combines both fields with the 31 multiplier, so events that are equal under equals also
        // share a hash.
        return (channelUrl.hashCode() * 31) + channelMemberCount.hashCode();
    }

    @Override
    public String toString() {
        return "GLPodiumClicked(_channelUrl=" + channelUrl + ", _channel_member_count=" + channelMemberCount + ')';

    }
}
