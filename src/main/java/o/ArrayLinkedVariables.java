/*
 * Represents one ExitGroupPopupCanceled analytics event as immutable data. getProperties turns its
 * five fields into the flat key/value map that AnalyticsEvent hands out. equals, hashCode and
 * toString work over the same five fields, so two events holding equal values compare and hash
 * alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;

public final class ArrayLinkedVariables implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    /**
     * Only channelUrl goes through Checks.InstrumentAction, with its label. getProperties and
     * hashCode dereference it without a null test, while the other four arguments may be null.
     */
    public ArrayLinkedVariables(ChannelUrl channelUrl, ChannelCustomType channelCustomType,
                                ChannelMemberCount channelMemberCount, IsAdmin isAdmin, OtherUserId otherUserId) {
        Checks.InstrumentAction(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.customType = channelCustomType;
        this.memberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> init = (Map<String, Object>)new HashMap();
        init.put("eventName", "ExitGroupPopupCanceled");
        init.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.customType;
        // Optional fields are copied into locals and added only when non-null, so a missing value
        // leaves its key absent instead of mapping it to null.
        if (channelCustomType != null) {
            init.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.memberCount;
        if (channelMemberCount != null) {
            init.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            init.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            init.put("other_user_id", otherUserId.getValue());
        }
        return init;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArrayLinkedVariables)) {
            return false;
        }
        final ArrayLinkedVariables arrayLinkedVariables = (ArrayLinkedVariables)other;
        // Compares the five field pairs through Checks.InstrumentAction in declaration order, and
        // the && chain stops at the first pair that yields false.
        return Checks.InstrumentAction(this.channelUrl, arrayLinkedVariables.channelUrl) && Checks.InstrumentAction(this.customType, arrayLinkedVariables.customType) && Checks.InstrumentAction(this.memberCount, arrayLinkedVariables.memberCount) && Checks.InstrumentAction(this.isAdmin, arrayLinkedVariables.isAdmin) && Checks.InstrumentAction(this.otherUserId, arrayLinkedVariables.otherUserId);
    }

    @Override
    public int hashCode() {
        // channelUrl is hashed directly, while each nullable field below contributes 0 when
        // absent, so events that equals accepts also hash alike.
        int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType customType = this.customType;
        int hashCode2;
        if (customType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = customType.hashCode();
        }
        final ChannelMemberCount memberCount = this.memberCount;
        int hashCode3;
        if (memberCount == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = memberCount.hashCode();
        }
        final IsAdmin isAdmin = this.isAdmin;
        int hashCode4;
        if (isAdmin == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = isAdmin.hashCode();
        }
        final OtherUserId otherUserId = this.otherUserId;
        int hashCode5;
        if (otherUserId != null) {
            hashCode5 = otherUserId.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        // Folds the five hashes with multiplier 31, wrapping on int overflow. With all four
        // optional fields null, the result is channelUrl's hash times 31^4 = 923521.
        return (((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ExitGroupPopupCanceled(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(')');
        return sb.toString();
    }
}
