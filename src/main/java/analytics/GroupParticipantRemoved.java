/*
 * Builds the analytics event recorded once a participant has been removed from a group channel. It
 * carries the same six values and the same required and optional split as the removal-initiated
 * event, and it emits the same property keys, so only the eventName value tells the two apart.
 * equals, hashCode and toString all cover every field.
 */
package analytics;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import o.ChannelCustomType;
import o.IsAdmin;

public final class GroupParticipantRemoved implements AnalyticsEvent {
    private final ChannelMemberCount channelMemberCount;
    private final ChannelUrl channelUrl;
    private final Screen screen;
    private final ChannelCustomType channelCustomType;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    /**
     * channelUrl, isAdmin and otherUserId are checked with Checks.checkNotNullParameter;
     * channelCustomType, channelMemberCount and screen may be null.
     */
    public GroupParticipantRemoved(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _otherUserId, Screen _screen) {
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        Checks.checkNotNullParameter(_isAdmin, "_isAdmin");
        Checks.checkNotNullParameter(_otherUserId, "_otherUserId");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _otherUserId;
        this.screen = _screen;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new map is built on every call; optional fields that are null are left out entirely,
        // not stored as null values.
        Map map = new HashMap();
        // This name string is the only difference between this map and the one from
        // GroupParticipantRemoveInitiated.
        map.put("eventName", "GroupParticipantRemoved");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            map.put("channel_member_count", _channel_member_count.getValue());
        }
        // There is no null test here because the constructor already rejected null for these two
        // fields.
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("otherUserId", this.otherUserId.getValue());
        Screen screen = this.screen;
        if (screen != null) {
            map.put("screen", screen.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test against this final class keeps equality symmetric and excludes other
        // event types that share these fields.
        if (!(obj instanceof GroupParticipantRemoved)) {
            return false;
        }
        GroupParticipantRemoved other = (GroupParticipantRemoved) obj;
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Checks.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Checks.areEqual(this.screen, other.screen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields equals compares, with null
        // optionals adding 0, which keeps equal objects hashing alike; for example, url 1 with
        // every other hash 0 yields 31^5 = 28629151.
        int hashCode = this.channelUrl.hashCode() * 31;
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode + (_channel_custom_type == null ? 0 : _channel_custom_type.hashCode())) * 31;
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        int hashCode3 = (((((hashCode2 + (_channel_member_count == null ? 0 : _channel_member_count.hashCode())) * 31) + this.isAdmin.hashCode()) * 31) + this.otherUserId.hashCode()) * 31;
        Screen screen = this.screen;
        if (screen != null) {
            i = screen.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The output shows every field, nulls included, under its constructor parameter name.
        sb.append("GroupParticipantRemoved(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _otherUserId=");
        sb.append(this.otherUserId);
        sb.append(", _screen=");
        sb.append(this.screen);
        sb.append(')');
        return sb.toString();
    }
}
