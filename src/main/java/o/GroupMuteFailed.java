/*
 * Immutable event payload whose toMap yields a key/value map tagged with eventName
 * "GroupMuteFailed". It holds six optional wrapped values, and toMap adds only the non-null ones,
 * unwrapped through getValue. equals, hashCode and toString all cover the same six fields in
 * declaration order. The masked constructor and the no-argument constructor both funnel into the
 * six-argument one.
 */
package o;

import common.ChannelUrl;
import common.ChannelMemberCount;
import common.ErrorCode;
import common.ErrorMessage;

import java.util.HashMap;
import java.util.Map;

public final class GroupMuteFailed implements Payloadable {
    private final ChannelUrl _channelUrl;
    private final ChannelCustomType _channel_custom_type;
    private final ErrorCode _errorCode;
    private final ErrorMessage _errorMessage;
    private final IsAdmin _isAdmin;
    private final ChannelMemberCount _channel_member_count;

    public GroupMuteFailed(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, ErrorCode _errorCode, ErrorMessage _errorMessage, IsAdmin _isAdmin) {
        this._channelUrl = _channelUrl;
        this._channel_custom_type = _channel_custom_type;
        this._channel_member_count = _channel_member_count;
        this._errorCode = _errorCode;
        this._errorMessage = _errorMessage;
        this._isAdmin = _isAdmin;
    }

    public GroupMuteFailed(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, ErrorCode _errorCode, ErrorMessage _errorMessage, IsAdmin _isAdmin, int i) {
        // Each bit of i replaces one argument with null: 1 channelUrl, 2 custom type, 4 member
        // count, 8 error code, 16 error message, 32 admin flag. For example, i = 40 (8 + 32) keeps
        // channelUrl, custom type, member count and error message but passes null for error code
        // and admin flag.
        this((i & 1) != 0 ? null : _channelUrl, (i & 2) != 0 ? null : _channel_custom_type, (i & 4) != 0 ? null : _channel_member_count, (i & 8) != 0 ? null : _errorCode, (i & 16) != 0 ? null : _errorMessage, (i & 32) != 0 ? null : _isAdmin);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // The event name is always written, so an event with every field null still maps to one
        // entry.
        map.put("eventName", "GroupMuteFailed");
        ChannelUrl channelUrl = this._channelUrl;
        // A null field is left out of the map rather than stored as a null value, so readers see
        // the key as missing.
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelType = this._channel_custom_type;
        if (channelType != null) {
            map.put("channel_custom_type", channelType.getValue());
        }
        ChannelMemberCount memberCount = this._channel_member_count;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        ErrorCode errorCode = this._errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.getValue());
        }
        ErrorMessage errorMessage = this._errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }
        IsAdmin adminFlag = this._isAdmin;
        if (adminFlag != null) {
            map.put("isAdmin", adminFlag.getValue());
        }
        return map;
    }

    public GroupMuteFailed() {
        // 63 sets all six mask bits, so every field ends up null whatever values are passed here.
        this(null, null, null, null, null, null, 63);
    }

    @Override // java.lang.Object
    public boolean equals(java.lang.Object obj) {
        // The same reference counts as equal without comparing any fields.
        if (this != obj) {
            if (!(obj instanceof GroupMuteFailed)) {
                return false;
            }

            GroupMuteFailed other = (GroupMuteFailed) obj;
            
            // Fields are compared pairwise in declaration order, and the first mismatch returns
            // false.
            if (!ExpressionChecks.InstrumentAction(_channelUrl, other._channelUrl)) {
                return false;
            }

            if (!ExpressionChecks.InstrumentAction(_channel_custom_type, other._channel_custom_type)) {
                return false;
            }

            if (!ExpressionChecks.InstrumentAction(_channel_member_count, other._channel_member_count)) {
                return false;
            }

            if (!ExpressionChecks.InstrumentAction(_errorCode, other._errorCode)) {
                return false;
            }

            if (!ExpressionChecks.InstrumentAction(_errorMessage, other._errorMessage)) {
                return false;
            }

            if (!ExpressionChecks.InstrumentAction(_isAdmin, other._isAdmin)) {
                return false;
            }

        }

        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each null field adds 0, and the multiplier 31 makes the order matter. If only _isAdmin
        // is set with hash h, the result is h, because the earlier zero terms stay 0 when
        // multiplied. Larger values wrap silently on int overflow.
        int hash = _channelUrl == null ? 0 : _channelUrl.hashCode();

        hash = hash * 31 + (_channel_custom_type == null ? 0 : _channel_custom_type.hashCode());

        hash = hash * 31 + (_channel_member_count == null ? 0 : _channel_member_count.hashCode());

        hash = hash * 31 + (_errorCode == null ? 0 : _errorCode.hashCode());

        hash = hash * 31 + (_errorMessage == null ? 0 : _errorMessage.hashCode());

        hash = hash * 31 + (_isAdmin == null ? 0 : _isAdmin.hashCode());

        return hash;
    }

    @Override // java.lang.Object
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupMuteFailed(");
        sb.append("_channelUrl=");
        // StringBuilder.append(Object) prints each field through its own toString, and a null
        // field prints as "null".
        sb.append(_channelUrl);

        sb.append(", _channel_custom_type=");
        sb.append(_channel_custom_type);

        sb.append(", _channel_member_count=");
        sb.append(_channel_member_count);

        sb.append(", _errorCode=");
        sb.append(_errorCode);

        sb.append(", _errorMessage=");
        sb.append(_errorMessage);

        sb.append(", _isAdmin=");
        sb.append(_isAdmin);

        sb.append(')');

        return sb.toString();
    }
}
