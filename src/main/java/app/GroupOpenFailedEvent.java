package app;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

import o.Pools;
import o.Pools$SimplePool;
import o.PriorityGoalRow;

/**
 * Analytics event for a failed group open. channelUrl and errorCode are required. A null optional
 * value is left out of the map instead of being stored as null.
 */
public final class GroupOpenFailedEvent implements AnalyticsEvent {
    private final ErrorCodeProperty errorCode;
    private final ErrorMessageProperty errorMessage;
    private final IsAdminProperty isAdmin;
    private final OtherUserIdProperty otherUserId;
    private final Pools channel;
    private final Pools$SimplePool channelCustomType;
    private final PriorityGoalRow memberCount;

    public GroupOpenFailedEvent(Pools channelUrl, Pools$SimplePool channelCustomType, PriorityGoalRow memberCount, ErrorCodeProperty errorCode, ErrorMessageProperty errorMessage, IsAdminProperty isAdmin, OtherUserIdProperty otherUserId) {
        Checks.checkNotNullParameter((Object) channelUrl, "_channelUrl");
        Checks.checkNotNullParameter((Object) errorCode, "_errorCode");
        this.channel = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    // Set bits in the mask select null defaults for the optional values
    public GroupOpenFailedEvent(Pools channelUrl, Pools$SimplePool channelCustomType, PriorityGoalRow memberCount, ErrorCodeProperty errorCode, ErrorMessageProperty errorMessage, IsAdminProperty isAdmin, OtherUserIdProperty otherUserId, int defaultsMask) {
        // Bit 2 drops channelCustomType, 4 drops memberCount, 16 errorMessage, 32 isAdmin and 64
        // otherUserId. Bits 1 and 8 have no effect, since those fields are required. For example,
        // mask 6 keeps errorMessage, isAdmin and otherUserId but nulls the custom type and member
        // count.
        this(channelUrl, (defaultsMask & 2) != 0 ? null : channelCustomType, (defaultsMask & 4) != 0 ? null : memberCount, errorCode, (defaultsMask & 16) != 0 ? null : errorMessage, (defaultsMask & 32) != 0 ? null : isAdmin, (defaultsMask & 64) != 0 ? null : otherUserId);
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("eventName", "GroupOpenFailed");
        // Keys are sent exactly as written, mixing camelCase and snake_case. Renaming one changes
        // the reported property name.
        hashMap.put("channelUrl", this.channel.valueOf());
        Pools$SimplePool customType = this.channelCustomType;
        if (customType != null) {
            hashMap.put("channel_custom_type", customType.values());
        }
        PriorityGoalRow members = this.memberCount;
        if (members != null) {
            hashMap.put("channel_member_count", members.valueOf());
        }
        hashMap.put("errorCode", this.errorCode.getValue());
        ErrorMessageProperty message = this.errorMessage;
        if (message != null) {
            hashMap.put("errorMessage", message.getValue());
        }
        IsAdminProperty admin = this.isAdmin;
        if (admin != null) {
            hashMap.put("isAdmin", admin.getValue());
        }
        OtherUserIdProperty otherUser = this.otherUserId;
        if (otherUser != null) {
            hashMap.put("other_user_id", otherUser.getValue());
        }
        return hashMap;
    }

    @Override
    public String toString() {
        return "GroupOpenFailed(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }

    @Override
    public int hashCode() {
        // Folds all seven fields in declaration order with factor 31, counting null as 0. It must
        // cover the same fields equals compares.
        int hashCode = this.channel.hashCode();
        Pools$SimplePool customType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (customType == null ? 0 : customType.hashCode());
        PriorityGoalRow members = this.memberCount;
        int hashCode3 = (((hashCode2 * 31) + (members == null ? 0 : members.hashCode())) * 31) + this.errorCode.hashCode();
        ErrorMessageProperty message = this.errorMessage;
        int hashCode4 = (hashCode3 * 31) + (message == null ? 0 : message.hashCode());
        IsAdminProperty admin = this.isAdmin;
        int hashCode5 = (hashCode4 * 31) + (admin == null ? 0 : admin.hashCode());
        OtherUserIdProperty otherUser = this.otherUserId;
        if (otherUser != null) {
            i = otherUser.hashCode();
        }
        return (hashCode5 * 31) + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupOpenFailedEvent)) {
            return false;
        }
        GroupOpenFailedEvent other = (GroupOpenFailedEvent) obj;
        // areEqual accepts nulls, so two events whose optional fields are both absent compare
        // equal.
        if (!Checks.areEqual(this.channel, other.channel) || !Checks.areEqual(this.channelCustomType, other.channelCustomType) || !Checks.areEqual(this.memberCount, other.memberCount) || !Checks.areEqual(this.errorCode, other.errorCode) || !Checks.areEqual(this.errorMessage, other.errorMessage) || !Checks.areEqual(this.isAdmin, other.isAdmin) || !Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }
}
