/*
 * Represents one analytics event for a group link share: a required channel URL plus five optional
 * properties, stored once in the constructor and never changed. getParameters turns them into a
 * parameter map with a fixed event name and adds each optional property only when it is non-null;
 * decode builds one of the map keys at run time from a small character table. equals, hashCode and
 * toString all cover the same six fields. The static counters are shared by every instance, are
 * rewritten from several methods, and choose between branches.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import shared.AdminFlag;

public final class GroupLinkShareInitiatedEvent implements AnalyticsEvent {
    /**
     * Required: getParameters and hashCode call methods on it with no null check, so a null URL
     * makes them throw NullPointerException.
     */
    private final ChannelUrl channelUrl;
    /**
     * This field and the four after it are optional; a null value is left out of the parameter map
     * and adds 0 to hashCode.
     */
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final GroupProperty group;
    private final AdminFlag isAdmin;
    private final ShareSource source;

    // Counters that drive the opaque branch checks in this class.
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Source table for decode; an offset plus length that reaches past these six characters makes
     * arraycopy throw.
     */
    private static char[] encodedChars = new char[]{'9', 'j', 'd', 'l', 'q', 'r'};

    /**
     * Stores the arguments as given, without any validation.
     */
    public GroupLinkShareInitiatedEvent(ChannelUrl _channelUrl, ChannelCustomType channel_custom_type, ChannelMemberCount channel_member_count, GroupProperty group, AdminFlag isAdmin, ShareSource source) {
        this.channelUrl = _channelUrl;
        this.customType = channel_custom_type;
        this.memberCount = channel_member_count;
        this.group = group;
        this.isAdmin = isAdmin;
        this.source = source;
    }

    @Override
    public Map<String, Object> getParameters() {
        // Keys for null optional fields are left out of the map; they are not mapped to null.
        Map<String, Object> parameters = new HashMap<>();
        Map<String, Object> map = parameters;
        map.put("eventName", "GroupLinkShareInitiated");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType custom_type = this.customType;
        // Each ternary comparison in this method reduces to a plain null check; here 97 comes out
        // only when the custom type is set.
        if ((custom_type != null ? 97 : 1) == 97) {
            flowState = (flowCounter + 125) % 128;

            map.put("channel_custom_type", custom_type.getValue());
        }
        ChannelMemberCount member_count = this.memberCount;
        if ((member_count != null ? 0 : 1) == 0) {
            map.put("channel_member_count", member_count.getValue());
        }
        GroupProperty group = this.group;
        if ((group != null ? 26 : 78) == 26) {
            map.put("group", group.getValue());
        }
        AdminFlag is_admin = this.isAdmin;
        // True whenever isAdmin is non-null, since !(1 == 0) is always true.
        if ((is_admin != null) ? !(1 == 0) : false) {
            flowCounter = (flowState + 21) % 128;
            // Taken when flowCounter is even; both branches put the same isAdmin value.
            if ((flowCounter % 2 == 0 ? 63 : 59) != 59) {
                map.put("isAdmin", is_admin.getValue());
            } else {
                map.put("isAdmin", is_admin.getValue());
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        ShareSource source = this.source;
        // True exactly when source is non-null.
        if (((source != null ? 52 : 30) != 30)) {
            flowState = (flowCounter + 123) % 128;
            // The two calls differ only in the reverse flag, so the parity of the flowState just
            // computed decides whether decode reverses the key's characters.
            if (flowState % 2 != 0) {
                map.put(decode(new int[]{0, 6, 0, 3}, false, new byte[]{0, 1, 0, 0, 0, 0}).intern(), source.getValue());
            } else {
                map.put(decode(new int[]{0, 6, 0, 3}, true, new byte[]{0, 1, 0, 0, 0, 0}).intern(), source.getValue());
            }
        }
        return parameters;
    }

    // Rebuilds a string from the character table: offset/length, bit flags, rotation, optional reversal and shift.
    private static String decode(int[] params, boolean reverse, byte[] bits) {
        String result;
        // DecodeState.index is a shared static loop counter used by all three loops below, so the
        // lock keeps concurrent decodes from advancing each other's index.
        synchronized (DecodeState.lock) {
            char[] declared_data;
            char[] table = encodedChars;
            // params holds offset, length, amount to subtract and rotation count, in that order;
            // when bits is given it needs at least params[1] entries.
            int start = params[0];
            declared_data = new char[params[1]];
            System.arraycopy(table, start, declared_data, 0, params[1]);
            if (bits != null) {
                char[] shifted = new char[params[1]];
                DecodeState.index = 0;
                char previous = 0;
                while (DecodeState.index < params[1]) {
                    if (bits[DecodeState.index] == 1) {
                        // Each output char is twice the stored char, plus its bit, minus the
                        // previous output char; for example stored 50, bit 1 and previous 40 give
                        // 50*2+1-40 = 61.
                        shifted[DecodeState.index] = (char) (((declared_data[DecodeState.index] << 1) + 1) - previous);
                    } else {
                        shifted[DecodeState.index] = (char) ((declared_data[DecodeState.index] << 1) - previous);
                    }
                    previous = shifted[DecodeState.index];
                    DecodeState.index++;
                }
                declared_data = shifted;
            }
            // Rotates left by params[3]: with length 6 and params[3] = 2, ABCDEF becomes CDEFAB.
            if (params[3] > 0) {
                char[] copy = new char[params[1]];
                System.arraycopy(declared_data, 0, copy, 0, params[1]);
                System.arraycopy(copy, 0, declared_data, params[1] - params[3], params[3]);
                System.arraycopy(copy, params[3], declared_data, 0, params[1] - params[3]);
            }
            if (reverse) {
                char[] reversed = new char[params[1]];
                DecodeState.index = 0;
                while (DecodeState.index < params[1]) {
                    reversed[DecodeState.index] = declared_data[(params[1] - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                declared_data = reversed;
            }
            // Last step: every char is lowered by params[2]; a value of zero skips this step.
            if (params[2] > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < params[1]) {
                    declared_data[DecodeState.index] = (char) (declared_data[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            result = new String(declared_data);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        flowState = (flowCounter + 59) % 128;

        if (this == other) {
            return true;
        }
        // The ternary yields 41, and so returns false, exactly when other is not a
        // GroupLinkShareInitiatedEvent.
        if ((!(other instanceof GroupLinkShareInitiatedEvent) ? 41 : 52) != 52) {
            return false;
        }
        GroupLinkShareInitiatedEvent that = (GroupLinkShareInitiatedEvent) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!RuntimeChecks.areEqual(this.channelUrl, that.channelUrl)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.customType, that.customType)) {
            flowState = (flowCounter + 73) % 128;
            return false;
        }
        if (!RuntimeChecks.areEqual(this.memberCount, that.memberCount)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.group, that.group)) {
            flowCounter = (flowState + 87) % 128;
            return false;
        }
        if (!RuntimeChecks.areEqual(this.isAdmin, that.isAdmin)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.source, that.source);
    }

    @Override
    public int hashCode() {
        // Null optional fields add 0, so an event with only a URL hashes to channelUrl.hashCode()
        // times 31 to the fifth power, with int overflow wrapping.
        int result = this.channelUrl.hashCode();
        int customTypeHash;
        if (this.customType == null) {
            flowState = (flowCounter + 121) % 128;
            customTypeHash = 0;
        } else {
            customTypeHash = this.customType.hashCode();
        }
        int memberCountHash;
        if (this.memberCount == null) {
            flowCounter = (flowState + 3) % 128;
            memberCountHash = 0;
        } else {
            memberCountHash = this.memberCount.hashCode();
            flowCounter = (flowState + 63) % 128;
        }
        int groupHash;
        if (this.group == null) {
            flowState = (flowCounter + 67) % 128;
            flowCounter = (flowState + 73) % 128;
            groupHash = 0;
        } else {
            groupHash = this.group.hashCode();
        }
        int isAdminHash = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        int sourceHash = this.source == null ? 0 : this.source.hashCode();
        // Folds the fields with multiplier 31 in the same order that equals compares them, so
        // equal events get equal hashes.
        return ((((result * 31 + customTypeHash) * 31 + memberCountHash) * 31 + groupHash) * 31 + isAdminHash) * 31 + sourceHash;
    }

    @Override
    public String toString() {
        // The labels differ from the field names (for example _channel_custom_type for
        // customType), so anything that parses this text must match these labels.
        String text = new StringBuilder().append("GroupLinkShareInitiated(_channelUrl=").append(this.channelUrl)
                .append(", _channel_custom_type=").append(this.customType)
                .append(", _channel_member_count=").append(this.memberCount)
                .append(", _group=").append(this.group)
                .append(", _isAdmin=").append(this.isAdmin)
                .append(", _source=").append(this.source)
                .append(')').toString();
        flowState = (flowCounter + 101) % 128;
        if (flowState % 2 != 0) {
            return text;
        }
        int trap = 50 / 0;
        return text;
    }
}
