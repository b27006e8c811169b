/*
 * Immutable analytics event recording that a user confirmed exiting and blocking in a group
 * channel. channelUrl and otherUserId are required, while custom type, member count and admin flag
 * are optional. properties() always emits eventName, channelUrl and other_user_id, and adds each
 * optional value only when it is present. equals, hashCode and toString cover all five fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;

public final class GroupExitBlockConfirmed implements AnalyticsEvent {
    private final OtherUserId otherUserId;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;

    /**
     * Parameter order differs from field order: otherUserId is taken last, after the optional
     * values. Only the two required values go through InstrumentAction.
     */
    public GroupExitBlockConfirmed(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId) {
        ExpressionChecks.InstrumentAction(channelUrl, "_channelUrl");
        ExpressionChecks.InstrumentAction(otherUserId, "_other_user_id");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override // o.AnalyticsEvent
    public final Map<String, Object> properties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupExitBlockConfirmed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Null optionals are left out of the map, so consumers see a missing key rather than a
        // null value.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("other_user_id", this.otherUserId.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupExitBlockConfirmed)) {
            return false;
        }
        GroupExitBlockConfirmed other = (GroupExitBlockConfirmed) obj;
        // Comparison runs through channelUrl, custom type, member count, admin flag and
        // otherUserId, and stops at the first mismatch.
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (ExpressionChecks.InstrumentAction(this.channelMemberCount, other.channelMemberCount)) {
            return ExpressionChecks.InstrumentAction(this.isAdmin, other.isAdmin) && ExpressionChecks.InstrumentAction(this.otherUserId, other.otherUserId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Each null optional contributes 0 to the fold.
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        // With all three optionals null and required hashes a and b, the result is a * 31^4 + b,
        // that is a * 923521 + b.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (isAdmin != null ? isAdmin.hashCode() : 0)) * 31) + this.otherUserId.hashCode();
    }

    @Override
    public final String toString() {
        // Prints each field through its own toString, with null optionals appearing as null.
        return "GroupExitBlockConfirmed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
