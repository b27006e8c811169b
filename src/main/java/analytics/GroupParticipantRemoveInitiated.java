/*
 * Builds the analytics event for starting to remove a participant from a group channel, holding
 * six wrapped values that toProperties flattens into a key/value map. channelUrl, isAdmin and
 * otherUserId are required; channelCustomType, channelMemberCount and screen may be null. equals,
 * hashCode and toString all use the same six fields, so two events with the same values are
 * interchangeable as map keys or set members.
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

public final class GroupParticipantRemoveInitiated implements AnalyticsEvent {
    private final ChannelMemberCount channelMemberCount;
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final Screen screen;
    private final OtherUserId otherUserId;
    private final ChannelCustomType channelCustomType;

    /**
     * Only the three required arguments go through Checks.checkNotNullParameter; the other three
     * are stored as given, and every later method tests them for null before use.
     */
    public GroupParticipantRemoveInitiated(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _otherUserId, Screen _screen) {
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
        // Each call builds a fresh HashMap, so key order is unspecified, and a null optional field
        // leaves its key out rather than mapping it to null.
        Map map = new HashMap();
        map.put("eventName", "GroupParticipantRemoveInitiated");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        if (_channel_custom_type != null) {
            // The two channel keys are snake_case while the others are camelCase, so any consumer
            // must match these exact spellings.
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if (_channel_member_count != null) {
            map.put("channel_member_count", _channel_member_count.getValue());
        }
        // channelUrl, isAdmin and otherUserId are read without a null test because the constructor
        // checked them.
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
        // The class is final, so instanceof accepts only this exact type, and a
        // GroupParticipantRemoved with identical values is never equal to this event.
        if (!(obj instanceof GroupParticipantRemoveInitiated)) {
            return false;
        }
        GroupParticipantRemoveInitiated other = (GroupParticipantRemoveInitiated) obj;
        // Fields are compared in declaration order and the first mismatch returns false.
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
        // Each field's hash folds in with a multiplier of 31, and a null field counts as 0; for
        // example, url 2, type null, count null, admin 1, other user 1 and screen null gives
        // 57259294, and large values wrap silently in int arithmetic.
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
        // Labels use the constructor parameter names, and a null optional prints as "null".
        sb.append("GroupParticipantRemoveInitiated(_channelUrl=");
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
