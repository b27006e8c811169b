/*
 * Analytics event whose property map carries the eventName GroupImageOpened along with channel
 * details. Only the channel URL is required; the custom type, member count, admin flag and other
 * user ID may each be null. getProperties turns the set fields into a map keyed by property names.
 * equals, hashCode and toString treat all five fields as the event's value.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;

public final class GroupImageOpened implements AnalyticsEvent {
    private final IsAdmin isAdmin;
    private final ChannelUrl channelUrl;
    private final ChannelMemberCount memberCount;
    private final OtherUserId otherUserId;
    private final ChannelCustomType channelCustomType;

    public GroupImageOpened(ChannelUrl _channelUrl, ChannelCustomType channel_custom_type, ChannelMemberCount channel_member_count, IsAdmin isAdmin, OtherUserId otherUserId) {
        // Only the channel URL is null-checked, which is why getProperties and hashCode can
        // dereference it without a further check.
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = channel_custom_type;
        this.memberCount = channel_member_count;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call, so changes a caller makes to the map never reach
        // the event.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "GroupImageOpened");
        map.put("channelUrl", this.channelUrl.getValue());
        // Each optional field is read into a local and added only when non-null, so a missing
        // field produces no key rather than a null value; with only channelUrl set, the map has
        // two entries.
        ChannelCustomType customType = this.channelCustomType;
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount count = this.memberCount;
        if (count != null) {
            map.put("channel_member_count", count.getValue());
        }
        IsAdmin admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        OtherUserId userId = this.otherUserId;
        if (userId != null) {
            map.put("otherUserId", userId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupImageOpened)) {
            return false;
        }
        GroupImageOpened groupImageOpened = (GroupImageOpened) other;
        // Fields are compared in the same order hashCode folds them, so events that are equal here
        // also hash alike.
        if (!Checks.areEqual(this.channelUrl, groupImageOpened.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, groupImageOpened.channelCustomType)) {
            return false;
        }
        if (!Checks.areEqual(this.memberCount, groupImageOpened.memberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, groupImageOpened.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, groupImageOpened.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the URL and then applies h = 31 * h + field hash, using 0 for a
        // null field; a URL hash of 1 with all other fields null gives 1 * 31^4 = 923521.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType customType = this.channelCustomType;
        int hashCode2 = (customType == null ? 0 : customType.hashCode()) + (hashCode * 31);
        ChannelMemberCount count = this.memberCount;
        hashCode2 = (31 * hashCode2) + (count == null ? 0 : count.hashCode());
        IsAdmin admin = this.isAdmin;
        int hashCode3 = (31 * hashCode2) + (admin == null ? 0 : admin.hashCode());
        OtherUserId userId = this.otherUserId;
        return (31 * hashCode3) + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels use the underscore-prefixed constructor names, which differ from the keys
        // used in getProperties.
        return "GroupImageOpened(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _otherUserId=" + this.otherUserId + ')';
    }
}
