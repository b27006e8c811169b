/*
 * Holds one "MessageSent" analytics event as an immutable value of twenty typed fields. It turns
 * them into a property map for reporting, and implements equality, hashing and text output. Only
 * messageId and channelUrl are used without a null check by getProperties and hashCode, so they
 * must be set. Every other field is optional and is skipped or counted as zero when null. The
 * masked constructor calls the full constructor after nulling the optional arguments chosen by its
 * bit mask. The one map key that is not a literal, the one for source, is built at runtime by
 * decrypt.
 */
package o;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.ContestType;
import common.OtherUserId;
import common.ParentMessageType;
import common.TourId;
import shared.MessageType;

/**
 * As an AnalyticsEvent, the class exposes its data only through getProperties. equals, hashCode
 * and toString work over the same twenty fields in declaration order, and any new field has to be
 * added to all four methods and to both constructors.
 */
public final class LinearSystem implements AnalyticsEvent {
    /**
     * Used by decrypt in two places: it is passed to ViewKt$doOnAttach$1.values, and it is
     * multiplied by each character's offset in the mixing loop. Changing it changes every key that
     * decrypt produces.
     */
    private static long cipherKey = -5076013183158076729L;
    private static int scrambleIndex;
    private static int scrambleBase = 1;
    /**
     * The fields are final and are set only by the full constructor. Apart from messageId and
     * channelUrl, any of them may be null, and each method below checks for that before calling
     * getValue or hashCode.
     */
    private final ContestChatType contestChatType;
    private final MessageId messageId;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ContestId contestId;
    private final ContestType contestType;
    private final HasUrl hasUrl;
    private final IsAdmin isAdmin;
    private final IsReply isReply;
    /**
     * Although typed as Suggested, this field is reported under the key "media_type" and is
     * labelled _media_type in toString.
     */
    private final Suggested mediaType;
    /**
     * This comes from the shared package, while parentMessageType further down is the separate
     * common.ParentMessageType, so the two are not interchangeable.
     */
    private final MessageType messageType;
    private final MessageLength messageLength;
    private final OtherUserId otherUserId;
    private final ParentMessage parentMessage;
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final Source source;
    private final TourId tourId;
    private final Url url;

    /**
     * The parameters come in the same order as the fields and as the mask bits of the second
     * constructor, so adding or moving one means updating the bit values there as well.
     */
    public LinearSystem(ContestChatType contestChatType, MessageId messageId, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ContestId contestId, ContestType contestType, HasUrl hasUrl, IsAdmin isAdmin, IsReply isReply, Suggested mediaType, MessageType messageType, MessageLength messageLength, OtherUserId otherUserId, ParentMessage parentMessage, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source, TourId tourId, Url url) {
        // Both required values, each with its parameter name, go to
        // ExpressionChecks.InstrumentAction before any field is assigned, so this check runs
        // before the object is filled in. Later methods rely on these two fields being non-null.
        ExpressionChecks.InstrumentAction(messageId, "_messageId");
        ExpressionChecks.InstrumentAction(channelUrl, "_channelUrl");
        this.contestChatType = contestChatType;
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.contestId = contestId;
        this.contestType = contestType;
        this.hasUrl = hasUrl;
        this.isAdmin = isAdmin;
        this.isReply = isReply;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.messageLength = messageLength;
        this.otherUserId = otherUserId;
        this.parentMessage = parentMessage;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
        this.tourId = tourId;
        this.url = url;
    }

    // Each set bit of the mask leaves the matching optional argument null.
    public LinearSystem(ContestChatType contestChatType, MessageId messageId, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ContestId contestId, ContestType contestType, HasUrl hasUrl, IsAdmin isAdmin, IsReply isReply, Suggested mediaType, MessageType messageType, MessageLength messageLength, OtherUserId otherUserId, ParentMessage parentMessage, ParentMessageSenderId parentMessageSenderId, ParentMessageType parentMessageType, Source source, TourId tourId, Url url, int i) {
        // Each optional parameter's bit is a power of two that follows its position in the list:
        // contestChatType is 1, channelCustomType is 8 and url is 524288. Bits 2 and 4 are never
        // tested, so messageId and channelUrl always pass through. For example, i = 33 (1 + 32)
        // nulls contestChatType and contestId and keeps the rest.
        this((i & 1) != 0 ? null : contestChatType, messageId, channelUrl, (i & 8) != 0 ? null : channelCustomType, (i & 16) != 0 ? null : channelMemberCount, (32 & i) != 0 ? null : contestId, (64 & i) != 0 ? null : contestType, (128 & i) != 0 ? null : hasUrl, (256 & i) != 0 ? null : isAdmin, (512 & i) != 0 ? null : isReply, (1024 & i) != 0 ? null : mediaType, (2048 & i) != 0 ? null : messageType, (4096 & i) != 0 ? null : messageLength, (8192 & i) != 0 ? null : otherUserId, (16384 & i) != 0 ? null : parentMessage, (32768 & i) != 0 ? null : parentMessageSenderId, (65536 & i) != 0 ? null : parentMessageType, (131072 & i) != 0 ? null : source, (262144 & i) != 0 ? null : tourId, (524288 & i) != 0 ? null : url);
        if ((32 & i) != 0) {
            int i2 = scrambleBase + 73;
            scrambleIndex = i2 % 128;
            int i3 = i2 % 2;
        }
        if ((64 & i) != 0) {
            int i2 = scrambleBase + 95;
            scrambleIndex = i2 % 128;
            if (i2 % 2 != 0) {
                Object[] array = null;
                int length = array.length;
            }
        }
        if ((1024 & i) != 0) {
            int i2 = scrambleIndex + 101;
            scrambleBase = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 59 / 0;
            }
        }
        if ((8192 & i) != 0) {
            int i2 = scrambleBase + 115;
            scrambleIndex = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 45 / 0;
            }
        }
        if ((16384 & i) != 0) {
            int i2 = scrambleIndex + 27;
            scrambleBase = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 19 / 0;
            }
        }
        if ((32768 & i) != 0) {
            int i2 = scrambleIndex + 7;
            scrambleBase = i2 % 128;
            int i3 = i2 % 2;
        }
        if ((262144 & i) != 0) {
            int i2 = scrambleBase + 1;
            scrambleIndex = i2 % 128;
            if (i2 % 2 != 0) {
                Object[] array = null;
                int length = array.length;
            }
        }
        if ((524288 & i) != 0) {
            int i2 = scrambleIndex + 57;
            scrambleBase = i2 % 128;
            if (i2 % 2 == 0) {
                Object[] array = null;
                int length = array.length;
            }
        }
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A raw HashMap is used, so the entries have no fixed order and consumers must look values
        // up by key. The map is built anew on each call, so changing it does not affect this
        // event.
        HashMap hashMap = new HashMap();
        // The event name is the one entry present in every result, whatever the fields hold.
        hashMap.put("eventName", "MessageSent");
        ContestChatType contestChatType = this.contestChatType;
        if (contestChatType != null) {
            // Optional fields that are null are left out of the map entirely instead of being
            // stored as null. A consumer therefore sees a missing key, not a null value.
            hashMap.put("ContestChatType", contestChatType.getValue());
        }
        // These two entries are written without a null check, which is why both constructors
        // always pass messageId and channelUrl through.
        hashMap.put("MessageId", this.messageId.getValue());
        // The key names mix camelCase, snake_case and upper-case forms, such as "channelUrl",
        // "channel_custom_type" and "hasURL". Each one is sent exactly as written, so renaming a
        // key changes the reported property.
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            int i = scrambleBase + 5;
            scrambleIndex = i % 128;
            int i2 = i % 2;
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        ContestId contestId = this.contestId;
        if (contestId != null) {
            // contestId is read through value(), unlike the other fields, which use getValue().
            hashMap.put("contestId", contestId.value());
        }
        ContestType contestType = this.contestType;
        if (contestType != null) {
            int i3 = scrambleIndex + 107;
            scrambleBase = i3 % 128;
            int i4 = i3 % 2;
            hashMap.put("contestType", contestType.getValue());
        }
        HasUrl hasUrl = this.hasUrl;
        if (hasUrl != null) {
            int i5 = scrambleBase + 43;
            scrambleIndex = i5 % 128;
            if ((i5 % 2 != 0 ? '0' : 'F') != '0') {
                hashMap.put("hasURL", hasUrl.getValue());
            } else {
                hashMap.put("hasURL", hasUrl.getValue());
                Object[] array = null;
                int length = array.length;
            }
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            int i6 = scrambleIndex + 79;
            scrambleBase = i6 % 128;
            if ((i6 % 2 == 0 ? '1' : 'Z') != 'Z') {
                hashMap.put("isAdmin", isAdmin.getValue());
                int i7 = 53 / 0;
            } else {
                hashMap.put("isAdmin", isAdmin.getValue());
            }
        }
        IsReply isReply = this.isReply;
        if (isReply != null) {
            // isReply, messageType, messageLength, otherUserId and parentMessage below follow the
            // same pattern: the entry is added only when the field is non-null.
            hashMap.put("isReply", isReply.getValue());
        }
        Suggested mediaType = this.mediaType;
        if (mediaType != null) {
            int i8 = scrambleBase + 99;
            scrambleIndex = i8 % 128;
            if ((i8 % 2 != 0 ? 'C' : 14) != 14) {
                hashMap.put("media_type", mediaType.getValue());
                Object[] array = null;
                int length = array.length;
            } else {
                hashMap.put("media_type", mediaType.getValue());
            }
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            hashMap.put("messageType", messageType.getValue());
        }
        MessageLength messageLength = this.messageLength;
        if (messageLength != null) {
            hashMap.put("message_length", messageLength.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        ParentMessage parentMessage = this.parentMessage;
        if (parentMessage != null) {
            hashMap.put("parentMessage", parentMessage.getValue());
        }
        ParentMessageSenderId parentMessageSenderId = this.parentMessageSenderId;
        // The character comparison amounts to a null check: '\r' is picked only when the field is
        // set, and it differs from 'G', so the entry is added exactly when parentMessageSenderId
        // is non-null.
        if ((parentMessageSenderId != null ? '\r' : 'G') != 'G') {
            hashMap.put("parentMessageSenderId", parentMessageSenderId.getValue());
        }
        ParentMessageType parentMessageType = this.parentMessageType;
        // In the same way, '`' is picked only for a non-null parentMessageType, and it is the only
        // case that differs from '0'.
        if ((parentMessageType != null ? '`' : '0') != '0') {
            hashMap.put("parentMessageType", parentMessageType.getValue());
            int i9 = scrambleBase + 121;
            scrambleIndex = i9 % 128;
            int i10 = i9 % 2;
        }
        Source source = this.source;
        if (source != null) {
            char[] encoded = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // This key is built at runtime instead of being a literal. The second argument is the
            // sign of ViewConfiguration.getZoomControlsTimeout(): a negative timeout gives -1,
            // zero gives 0 and a positive one gives 1. intern() makes the map hold the canonical
            // String instance for the decoded text.
            hashMap.put(decrypt(encoded, zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1).intern(), source.getValue());
            int i11 = scrambleBase + 23;
            scrambleIndex = i11 % 128;
            int i12 = i11 % 2;
        }
        TourId tourId = this.tourId;
        // '=' is chosen only for a non-null tourId, so the entry is written exactly when tourId is
        // set.
        if ((tourId != null ? '=' : '6') != '6') {
            hashMap.put("tourId", tourId.getValue());
        }
        Url url = this.url;
        if (url != null) {
            int i13 = scrambleIndex + 99;
            scrambleBase = i13 % 128;
            if ((i13 % 2 == 0 ? 'a' : '\\') != '\\') {
                hashMap.put("url", url.getValue());
                int i14 = 9 / 0;
            } else {
                hashMap.put("url", url.getValue());
            }
        }
        return hashMap;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(char[] encoded, int i) {
        String str;
        // The lock is needed because the loop index and offset are kept in static fields of
        // ViewKt$doOnAttach$1, not in locals. Two decodes running at once without it would
        // overwrite each other's counters.
        synchronized (ViewKt$doOnAttach$1.valueOf) {
            char[] chars = ViewKt$doOnAttach$1.values(cipherKey, encoded, i);
            // The first four characters returned by values serve as a rolling key and are never
            // rewritten. Decoding starts at index 4, and each later character is XORed with one of
            // those four (index % 4) and with cipherKey times its offset from index 4.
            ViewKt$doOnAttach$1.InstrumentAction = 4;
            while (ViewKt$doOnAttach$1.InstrumentAction < chars.length) {
                ViewKt$doOnAttach$1.Instrument = ViewKt$doOnAttach$1.InstrumentAction - 4;
                chars[ViewKt$doOnAttach$1.InstrumentAction] = (char) ((cipherKey * ViewKt$doOnAttach$1.Instrument) ^ (chars[ViewKt$doOnAttach$1.InstrumentAction] ^ chars[ViewKt$doOnAttach$1.InstrumentAction % 4]));
                ViewKt$doOnAttach$1.InstrumentAction++;
            }
            // The four key characters are dropped, so the result is four characters shorter than
            // the array from values.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, each pair through the two-argument
        // ExpressionChecks.InstrumentAction, and the first pair reported unequal returns false.
        // Only an object of this exact final class can compare equal.
        try {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinearSystem)) {
                return false;
            }
            LinearSystem linearSystem = (LinearSystem) obj;
            if (!ExpressionChecks.InstrumentAction(this.contestChatType, linearSystem.contestChatType)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.messageId, linearSystem.messageId)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.channelUrl, linearSystem.channelUrl)) {
                return false;
            }
            // Here and in the checks that use a character comparison below, the chosen marker is
            // just a negation of the field check. For example, '-' results only when the
            // channelCustomType check fails, which returns false.
            if ((!ExpressionChecks.InstrumentAction(this.channelCustomType, linearSystem.channelCustomType) ? '-' : 19) == '-') {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.channelMemberCount, linearSystem.channelMemberCount)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.contestId, linearSystem.contestId)) {
                int i = scrambleIndex + 49;
                scrambleBase = i % 128;
                int i2 = i % 2;
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.contestType, linearSystem.contestType)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.hasUrl, linearSystem.hasUrl)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.isAdmin, linearSystem.isAdmin)) {
                int i = scrambleBase + 103;
                scrambleIndex = i % 128;
                int i2 = i % 2;
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.isReply, linearSystem.isReply)) {
                return false;
            }
            if ((!ExpressionChecks.InstrumentAction(this.mediaType, linearSystem.mediaType) ? '(' : 1) == '(') {
                int i = scrambleBase + 111;
                scrambleIndex = i % 128;
                return false;
            }
            if ((!ExpressionChecks.InstrumentAction(this.messageType, linearSystem.messageType) ? '2' : (char) 17) == '2') {
                int i = scrambleBase + 89;
                scrambleIndex = i % 128;
                if (i % 2 != 0) {
                    Object[] array = null;
                    int length = array.length;
                }
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.messageLength, linearSystem.messageLength)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this.otherUserId, linearSystem.otherUserId)) {
                return false;
            }
            if ((!ExpressionChecks.InstrumentAction(this.parentMessage, linearSystem.parentMessage) ? (char) 'Z' : '&') == 'Z') {
                return false;
            }
            // 'J' is selected only when the parentMessageSenderId check fails, and it is the only
            // value that differs from 'D', so this returns false on a mismatch.
            if ((!ExpressionChecks.InstrumentAction(this.parentMessageSenderId, linearSystem.parentMessageSenderId) ? 'J' : 'D') != 'D') {
                return false;
            }
            if ((!ExpressionChecks.InstrumentAction(this.parentMessageType, linearSystem.parentMessageType) ? '*' : 'U') == '*') {
                int i = scrambleIndex + 45;
                scrambleBase = i % 128;
                return false;
            }
            if ((!ExpressionChecks.InstrumentAction(this.source, linearSystem.source) ? '6' : '^') == '6') {
                int i = scrambleIndex + 19;
                scrambleBase = i % 128;
                int i2 = i % 2;
                return false;
            }
            if ((!ExpressionChecks.InstrumentAction(this.tourId, linearSystem.tourId) ? 'N' : 'D') == 'N') {
                int i = scrambleIndex + 17;
                scrambleBase = i % 128;
                int i2 = i % 2;
                return false;
            }
            try {
                // url is the last field, so reaching a true result here means all twenty field
                // checks passed.
                if (ExpressionChecks.InstrumentAction(this.url, linearSystem.url)) {
                    return true;
                }
                int i = scrambleIndex + 9;
                scrambleBase = i % 128;
                if ((i % 2 == 0 ? '-' : 'c') == '-') {
                    return false;
                }
                return false;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Any throwable from the comparisons is rethrown unchanged through rethrow, not
            // wrapped, so callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        // Each field contributes its hashCode, or 0 when null, folded in declaration order with
        // the usual multiplier of 31. Keeping the same field order as equals keeps the two methods
        // in line with each other.
        try {
            ContestChatType contestChatType = this.contestChatType;
            int hashCode = contestChatType == null ? 0 : contestChatType.hashCode();
            int hashCode2 = this.messageId.hashCode();
            int hashCode3 = this.channelUrl.hashCode();
            ChannelCustomType channelCustomType = this.channelCustomType;
            int hashCode4 = channelCustomType == null ? 0 : channelCustomType.hashCode();
            ChannelMemberCount channelMemberCount = this.channelMemberCount;
            // The initial 1 is always replaced, by 0 for a null member count or by its hashCode
            // otherwise. The same holds for i4 and i7 further down.
            int i2 = 1;
            if ((channelMemberCount == null ? (char) '+' : '7') == '+') {
                int i3 = scrambleBase + 23;
                scrambleIndex = i3 % 128;
                i2 = 0;
            } else {
                i2 = channelMemberCount.hashCode();
            }
            ContestId contestId = this.contestId;
            int hashCode5;
            if (contestId == null) {
                int i3 = scrambleBase + 47;
                scrambleIndex = i3 % 128;
                int i5 = i3 % 2;
                hashCode5 = 0;
            } else {
                hashCode5 = contestId.hashCode();
            }
            ContestType contestType = this.contestType;
            int hashCode6 = contestType == null ? 0 : contestType.hashCode();
            HasUrl hasUrl = this.hasUrl;
            int hashCode7 = hasUrl == null ? 0 : hasUrl.hashCode();
            IsAdmin isAdmin = this.isAdmin;
            int i4 = 1;
            if (isAdmin == null) {
                i4 = 0;
            } else {
                int i5 = scrambleBase + 125;
                scrambleIndex = i5 % 128;
                int i6 = i5 % 2;
                i4 = isAdmin.hashCode();
            }
            IsReply isReply = this.isReply;
            int hashCode8;
            if (isReply == null) {
                int i5 = scrambleBase + 79;
                scrambleIndex = i5 % 128;
                int i6 = i5 % 2;
                hashCode8 = 0;
            } else {
                hashCode8 = isReply.hashCode();
            }
            Suggested mediaType = this.mediaType;
            int hashCode9 = mediaType == null ? 0 : mediaType.hashCode();
            MessageType messageType = this.messageType;
            int i7 = 1;
            if ((messageType == null ? 'B' : 'X') != 'X') {
                int i8 = scrambleBase + 119;
                scrambleIndex = i8 % 128;
                i7 = 0;
            } else {
                i7 = messageType.hashCode();
            }
            MessageLength messageLength = this.messageLength;
            int hashCode10 = messageLength == null ? 0 : messageLength.hashCode();
            OtherUserId otherUserId = this.otherUserId;
            int hashCode11 = otherUserId == null ? 0 : otherUserId.hashCode();
            ParentMessage parentMessage = this.parentMessage;
            int hashCode12 = parentMessage == null ? 0 : parentMessage.hashCode();
            ParentMessageSenderId parentMessageSenderId = this.parentMessageSenderId;
            int hashCode13 = parentMessageSenderId == null ? 0 : parentMessageSenderId.hashCode();
            ParentMessageType parentMessageType = this.parentMessageType;
            int hashCode14;
            if (parentMessageType == null) {
                int i10 = scrambleBase + 25;
                scrambleIndex = i10 % 128;
                hashCode14 = 0;
            } else {
                hashCode14 = parentMessageType.hashCode();
            }
            Source source = this.source;
            int i = source == null ? 0 : source.hashCode();
            TourId tourId = this.tourId;
            int hashCode15 = tourId == null ? 0 : tourId.hashCode();
            Url url = this.url;
            // The fold runs left to right over twenty terms, so the first field is in effect
            // multiplied by 31 to the 19th power. Ints wrap silently on overflow. For two fields
            // holding hashes 2 and 3, the first step alone gives 2 * 31 + 3 = 65.
            return ((((((((((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + i2) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + i4) * 31 + hashCode8) * 31 + hashCode9) * 31 + i7) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + i) * 31 + hashCode15) * 31 + (url != null ? url.hashCode() : 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // Labels carry a leading underscore and the same spellings as the map keys, such as
        // _hasURL and _channel_custom_type. They are separate literals, so renaming a key in
        // getProperties does not update this text. StringBuilder prints a null field as "null".
        String obj = new StringBuilder().append("MessageSent(_contestChatType=").append(this.contestChatType).append(", _messageId=").append(this.messageId).append(", _channelUrl=").append(this.channelUrl).append(", _channel_custom_type=").append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount).append(", _contestId=").append(this.contestId).append(", _contestType=").append(this.contestType).append(", _hasURL=").append(this.hasUrl).append(", _isAdmin=").append(this.isAdmin).append(", _isReply=").append(this.isReply).append(", _media_type=").append(this.mediaType).append(", _messageType=").append(this.messageType).append(", _message_length=").append(this.messageLength).append(", _other_user_id=").append(this.otherUserId).append(", _parentMessage=").append(this.parentMessage).append(", _parentMessageSenderId=").append(this.parentMessageSenderId).append(", _parentMessageType=").append(this.parentMessageType).append(", _source=").append(this.source).append(", _tourId=").append(this.tourId).append(", _url=").append(this.url).append(')').toString();
        int i = scrambleBase + 49;
        scrambleIndex = i % 128;
        if ((i % 2 != 0 ? 'Y' : 31) == 31) {
            return obj;
        }
        Object[] array = null;
        int length = array.length;
        return obj;
    }

    /**
     * The unchecked cast to the type parameter T lets any Throwable, checked or not, be thrown
     * without being declared. The method never returns normally, and its RuntimeException return
     * type only lets callers write throw rethrow(...) so the compiler accepts that the path ends
     * there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
