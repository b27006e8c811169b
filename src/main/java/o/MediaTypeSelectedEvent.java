/*
 * Builds the analytics payload for a media-type selection in a channel. The constructor requires
 * the channel URL and the media type, and it accepts null for the other four values. getProperties
 * turns the fields into a flat map under fixed keys and adds an optional key only when its value
 * is present. equals, hashCode and toString cover all six fields, so two events holding the same
 * values compare and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import app.MediaType;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;

public final class MediaTypeSelectedEvent implements AnalyticsEvent {
    private final OtherUserId otherUser;
    private final MediaType mediaType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    @Override
    public Map<String, Object> getProperties()
    {
        // The event name goes in under eventName first, and the other keys follow in a fixed
        // order. Because the map is a HashMap, its iteration order need not match this insertion
        // order.
        String str = "eventName";
        Map<String, Object> properties = new HashMap<>();
        String str2 = "MediaTypeSelected";
        properties.put(str, str2);
        str = "channelUrl";
        // Unlike the optional fields below, channelUrl has no null guard here; the constructor
        // passes it to the not-null check.
        Object str3 = this.channelUrl.getValue();
        properties.put(str, str3);
        ChannelCustomType inHamsterGrabbedChannelCustomValue = this.channelCustomType;
        // An absent optional field leaves its key out of the map instead of storing null. For
        // example, with no custom type and no member count, the map holds only eventName,
        // channelUrl, media_type, and whichever of isAdmin and other_user_id are set.
        if (inHamsterGrabbedChannelCustomValue != null)
        {
            str = "channel_custom_type";
            str3 = inHamsterGrabbedChannelCustomValue.getValue();
            properties.put(str, str3);
        }
        ChannelMemberCount inHamsterGrabbedChannelMemberCountValue = this.memberCount;
        if (inHamsterGrabbedChannelMemberCountValue != null)
        {
            str = "channel_member_count";
            str3 = inHamsterGrabbedChannelMemberCountValue.getValue();
            properties.put(str, str3);
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null)
        {
            str = "isAdmin";
            Object admin = isAdmin.getValue();
            properties.put(str, admin);
        }
        str = "media_type";
        // Like channelUrl, media_type is read without a null check because the constructor checks
        // it.
        Object inHamsterMediaTypeValue = this.mediaType.getValue();
        properties.put(str, inHamsterMediaTypeValue);
        OtherUserId otherUser = this.otherUser;
        if (otherUser != null)
        {
            str = "other_user_id";
            str3 = otherUser.getValue();
            properties.put(str, str3);
        }
        return properties;
    }

    public MediaTypeSelectedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, MediaType _media_type, OtherUserId _other_user_id)
    {
        // Only these two parameters are checked. The other four may be null, and the null branches
        // in getProperties and hashCode handle them.
        Checks.checkParameterNotNull(_channelUrl, "_channelUrl");
        Checks.checkParameterNotNull(_media_type, "_media_type");
        channelUrl = _channelUrl;
        channelCustomType = _channel_custom_type;
        memberCount = _channel_member_count;
        isAdmin = _isAdmin;
        mediaType = _media_type;
        otherUser = _other_user_id;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaTypeSelectedEvent)) {
            return false;
        }
        MediaTypeSelectedEvent mediaTypeSelectedEvent = (MediaTypeSelectedEvent) obj;
        // All six fields must match through Checks.areEqual, and the first mismatch returns false.
        if (!Checks.areEqual(this.channelUrl, mediaTypeSelectedEvent.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, mediaTypeSelectedEvent.channelCustomType)) {
            return false;
        }
        if (!Checks.areEqual(this.memberCount, mediaTypeSelectedEvent.memberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, mediaTypeSelectedEvent.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.mediaType, mediaTypeSelectedEvent.mediaType)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUser, mediaTypeSelectedEvent.otherUser)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomTypeValue = this.channelCustomType;
        int i = 0;
        // A null optional field adds 0 to the hash.
        int hashCode2 = channelCustomTypeValue == null ? 0 : channelCustomTypeValue.hashCode();
        ChannelMemberCount channelMemberCountValue = this.memberCount;
        int hashCode3 = channelMemberCountValue == null ? 0 : channelMemberCountValue.hashCode();
        IsAdmin isAdminValue = this.isAdmin;
        int hashCode4 = isAdminValue == null ? 0 : isAdminValue.hashCode();
        int hashCode5 = this.mediaType.hashCode();
        OtherUserId otherUserIdValue = this.otherUser;
        if (otherUserIdValue != null) {
            i = otherUserIdValue.hashCode();
        }
        // Folds the six hashes with multiplier 31 in the order channelUrl, custom type, member
        // count, isAdmin, media type, other user. With every optional field null, the result is
        // h(url)*28629151 + h(media)*31, and it wraps on int overflow.
        return (((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + i;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names, not the field names, and an absent
        // optional field prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("MediaTypeSelected(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _media_type=");
        sb.append(this.mediaType);
        sb.append(", _other_user_id=");
        sb.append(this.otherUser);
        sb.append(')');
        return sb.toString();
    }
}
