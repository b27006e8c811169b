/*
 * Builds an immutable analytics event for media that starts playing automatically, and flattens
 * its seven fields into a property map through getProperties. channelUrl, giphyMediaId and
 * mediaType are required: the constructor checks them, and the other methods use them without null
 * tests. The remaining four fields are left out of the map when null. equals, hashCode and
 * toString cover all seven fields in declaration order.
 */
package analytics;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import app.MediaType;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import o.ChannelCustomType;
import o.IsAdmin;

public final class MediaAutoPlayTriggered implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final GiphyMediaId giphyMediaId;
    private final IsAdmin isAdmin;
    private final MediaType mediaType;
    private final OtherUserId otherUserId;

    /**
     * Unlike LeagueJoinClicked, there is no masking constructor here, so callers pass null
     * directly for optional fields.
     */
    public MediaAutoPlayTriggered(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, GiphyMediaId giphyMediaId, IsAdmin isAdmin, MediaType mediaType, OtherUserId otherUserId) {
        // Only these three are checked. isAdmin is optional in this event, although
        // LeagueJoinClicked requires it.
        Checks.checkParameterNotNull(channelUrl, "_channelUrl");
        Checks.checkParameterNotNull(giphyMediaId, "_giphy_media_id");
        Checks.checkParameterNotNull(mediaType, "_media_type");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.giphyMediaId = giphyMediaId;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // The map is built anew on each call, and null optional fields add no key.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MediaAutoPlayTriggered");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        // The field name giphyMediaId maps to the snake_case key "giphy_media_id", and mediaType
        // to "media_type".
        map.put("giphy_media_id", this.giphyMediaId.getValue());
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("media_type", this.mediaType.getValue());
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaAutoPlayTriggered)) {
            return false;
        }
        MediaAutoPlayTriggered other = (MediaAutoPlayTriggered) obj;
        // Fields are compared through Checks.areEqual in declaration order, returning false at the
        // first mismatch.
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Checks.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.giphyMediaId, other.giphyMediaId)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int hashCode4 = this.giphyMediaId.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode5 = isAdmin == null ? 0 : isAdmin.hashCode();
        int hashCode6 = this.mediaType.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        // Base-31 polynomial over the seven fields in order, with 0 standing in for each null
        // optional field. For example, a channelUrl hash of 1 and 0 for every other field gives
        // 31^6 = 887503681.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + (otherUserId != null ? otherUserId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels reuse the property-key spellings with a leading underscore, and null fields
        // print as "null".
        return "MediaAutoPlayTriggered(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _giphy_media_id=" + this.giphyMediaId + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ')';
    }
}
