/*
 * Holds the channel context for a media-selector-opened analytics event. properties() turns that
 * context into a key/value map: the event name and channel URL are always present, and the other
 * four keys appear only when their field is non-null. equals, hashCode and toString all cover the
 * same five fields. channelUrl is read without a null check in properties() and hashCode, so it
 * must never be null.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;

public final class MediaSelectorOpenedEvent implements AnalyticsEvent {
   private final ChannelUrl channelUrl;
   private final ChannelCustomType channelCustomType;
   private final ChannelMemberCount memberCount;
   private final IsAdmin isAdmin;
   private final OtherUserId otherUserId;

   public MediaSelectorOpenedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount memberCount, IsAdmin isAdmin, OtherUserId otherUserId) {
      this.channelUrl = channelUrl;
      this.channelCustomType = channelCustomType;
      this.memberCount = memberCount;
      this.isAdmin = isAdmin;
      this.otherUserId = otherUserId;
   }

   @Override
   public Map<String, Object> properties() {
      Map<String, Object> properties = new HashMap<>();
      // Key spellings mix camelCase and snake_case. They must stay exactly as written, because
      // each string is the field name the analytics map carries.
      properties.put("eventName", "MediaSelectorOpened");
      // Unlike the optional fields this value is not guarded, so a null channelUrl throws a
      // NullPointerException here.
      properties.put("channelUrl", this.channelUrl.getValue());
      ChannelCustomType customType = this.channelCustomType;
      // Absent optional values are left out of the map rather than stored as null, so consumers
      // see a missing key, not a null entry.
      if (customType != null) {
         properties.put("channel_custom_type", customType.getValue());
      }

      ChannelMemberCount count = this.memberCount;
      if (count != null) {
         properties.put("channel_member_count", count.getValue());
      }

      IsAdmin admin = this.isAdmin;
      if (admin != null) {
         properties.put("isAdmin", admin.getValue());
      }

      OtherUserId otherUser = this.otherUserId;
      if (otherUser != null) {
         properties.put("other_user_id", otherUser.getValue());
      }

      return properties;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaSelectorOpenedEvent)) {
         return false;
      } else {
         MediaSelectorOpenedEvent event = (MediaSelectorOpenedEvent)other;
         // Fields are compared in the same order they are combined in hashCode; any field added to
         // one method must be added to the other.
         if (!Equality.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
         } else if (!Equality.areEqual(this.channelCustomType, event.channelCustomType)) {
            return false;
         } else if (!Equality.areEqual(this.memberCount, event.memberCount)) {
            return false;
         } else if (!Equality.areEqual(this.isAdmin, event.isAdmin)) {
            return false;
         } else {
            return Equality.areEqual(this.otherUserId, event.otherUserId);
         }
      }
   }

   @Override
   public int hashCode() {
      // Only channelUrl is hashed without a null guard; each optional field contributes 0 when
      // null.
      int urlHash = this.channelUrl.hashCode();
      ChannelCustomType customType = this.channelCustomType;
      int customTypeHash;
      if (customType == null) {
         customTypeHash = 0;
      } else {
         customTypeHash = customType.hashCode();
      }

      ChannelMemberCount count = this.memberCount;
      int countHash;
      if (count == null) {
         countHash = 0;
      } else {
         countHash = count.hashCode();
      }

      IsAdmin admin = this.isAdmin;
      int adminHash;
      if (admin == null) {
         adminHash = 0;
      } else {
         adminHash = admin.hashCode();
      }

      OtherUserId otherUser = this.otherUserId;
      int otherUserHash = 0;
      if (otherUser != null) {
         otherUserHash = otherUser.hashCode();
      }

      // Standard 31-multiplier fold over the five fields. With urlHash 1 and every other hash 0,
      // the result is 1·31⁴ = 923521.
      return (((urlHash * 31 + customTypeHash) * 31 + countHash) * 31 + adminHash) * 31 + otherUserHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Labels carry a leading underscore and differ from the map keys. Null optional fields print
      // as "null", because StringBuilder.append(Object) renders null that way.
      builder.append("MediaSelectorOpened(_channelUrl=");
      builder.append(this.channelUrl);
      builder.append(", _channel_custom_type=");
      builder.append(this.channelCustomType);
      builder.append(", _channel_member_count=");
      builder.append(this.memberCount);
      builder.append(", _isAdmin=");
      builder.append(this.isAdmin);
      builder.append(", _other_user_id=");
      builder.append(this.otherUserId);
      builder.append(')');
      return builder.toString();
   }
}
