/*
 * Builds an analytics event for a jump-to-bottom click in a channel, carrying a required channel
 * URL and four optional attributes in final fields. getProperties turns these into a map under
 * fixed property names. equals, hashCode and toString all use the same five fields, so events with
 * equal fields act as the same key in hash-based collections.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import shared.AdminFlag;

public final class JumpToBottomClicked implements AnalyticsEvent {
    /**
     * Required: getProperties and hashCode call methods on it without a null check, so a null here
     * throws NullPointerException there. The other four fields may be null.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;

    public JumpToBottomClicked(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, AdminFlag isAdmin, OtherUserId otherUserId) {
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> getProperties() {
        Map<String, Object> event = new HashMap<>();
        event.put("eventName", "JumpToBottomClicked");
        event.put("channelUrl", this.channelUrl.getValue());
        // A missing optional attribute is left out of the map instead of being stored with a null
        // value.
        if (this.customType != null) {
            event.put("channel_custom_type", this.customType.getValue());
        }
        if (this.memberCount != null) {
            event.put("channel_member_count", this.memberCount.getValue());
        }
        if (this.isAdmin != null) {
            event.put("isAdmin", this.isAdmin.getValue());
        }
        if (this.otherUserId != null) {
            event.put("other_user_id", this.otherUserId.getValue());
        }
        return event;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JumpToBottomClicked)) {
            return false;
        }
        JumpToBottomClicked event = (JumpToBottomClicked) other;
        // Objects.equals counts two nulls as equal, which matches hashCode giving 0 for a null
        // field.
        return Objects.equals(this.channelUrl, event.channelUrl)
                && Objects.equals(this.customType, event.customType)
                && Objects.equals(this.memberCount, event.memberCount)
                && Objects.equals(this.isAdmin, event.isAdmin)
                && Objects.equals(this.otherUserId, event.otherUserId);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5 = this.channelUrl.hashCode();
        if (this.customType == null) {
            i = 0;
        } else {
            i = this.customType.hashCode();
        }
        if (this.memberCount == null) {
            i2 = 0;
        } else {
            i2 = this.memberCount.hashCode();
        }
        if (this.isAdmin == null) {
            i3 = 0;
        } else {
            i3 = this.isAdmin.hashCode();
        }
        if (this.otherUserId == null) {
            i4 = 0;
        } else {
            i4 = this.otherUserId.hashCode();
        }
        // Each step multiplies by 31 and adds the next field's hash, with silent int overflow.
        // With a channelUrl hash of 1 and the other fields null, the result is 31^4 = 923521.
        return (((((((i5 * 31) + i) * 31) + i2) * 31) + i3) * 31) + i4;
    }

    public String toString() {
        // Prints each field object's own toString, not getValue, and prints null for absent
        // fields.
        return "JumpToBottomClicked(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }
}
