/*
 * Holds fourteen wrapped values for one event, and toMap flattens them into a HashMap under fixed
 * string keys plus an eventName entry, leaving out the nullable values that are absent. One key is
 * produced at run time by get, which runs a block cipher over packed ints using the static
 * stringKey table and scratch fields shared in StringCipher. Two static counters change as a side
 * effect on many paths of toMap, equals, hashCode and toString, and their parity at set points
 * decides whether a call completes, so outcomes depend on earlier calls across all instances.
 * equals, hashCode and toString each cover all fourteen fields in the constructor's parameter
 * order.
 */
package app;

import o.AnalyticsEvent;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.ErrorMessage;
import common.EventSource;
import common.OtherUserId;
import common.ScreenInfo;
import o.ChannelCustomType;
import o.ConnectionStatus;
import o.CurrentLevel;
import o.IsAdmin;

/**
 * All instance fields are final and set once in the constructor; after construction only the
 * static counters and StringCipher's shared fields change.
 */
public final class MessageCtaClicked implements AnalyticsEvent {
    // Counters that only steer the intentional exception traps below.
    private static int logoutCounter = 1;
    /**
     * Starts at 0 while logoutCounter starts at 1; every update in this class is a sum of
     * non-negative values taken modulo 128, so both stay within 0 to 127.
     */
    private static int signupCounter = 0;
    /**
     * blockFlag, channelUrl, channelCustomType, channelMemberCount, currentLevel, isAdmin,
     * recoReason and screenName may be null; the other six are required.
     */
    private final BlockFlag blockFlag;
    private final TabSelected tabSelected;
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final ChannelMemberCount channelMemberCount;
    private final ConnectionStatus connectionStatus;
    private final ScreenInfo screenName;
    private final Flow flow;
    private final ErrorMessage errorMessage;
    private final RecoReason recoReason;
    private final ChannelCustomType channelCustomType;
    private final OtherUserId otherUserId;
    private final EventSource source;
    private final CurrentLevel currentLevel;
    /**
     * Eighteen words: get XORs key[0] to key[15] into the sixteen rounds and key[16] and key[17]
     * into the halves afterwards.
     */
    private static int[] stringKey = {1573348761, -1532511589, 1470738027, -1555591379, 550622261, 63842448, 866671176, -757111198, -278890960, -1700374030, -1037637825, -1837304186, 535335970, 92340081, -1455878449, -1586860385, 1723184332, 431445460};

    public MessageCtaClicked(TabSelected tabSelected, BlockFlag blockFlag, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, ConnectionStatus connectionStatus, CurrentLevel currentLevel, ErrorMessage errorMessage, Flow flow, IsAdmin isAdmin, OtherUserId otherUserId, RecoReason recoReason, ScreenInfo screenName, EventSource source) {
        // Only these six are checked, and they are the fields toMap and hashCode call methods on
        // without a null test.
        Checks.checkNotNullParameter(tabSelected, "_tabSelected");
        Checks.checkNotNullParameter(connectionStatus, "_connectionStatus");
        Checks.checkNotNullParameter(errorMessage, "_errorMessage");
        Checks.checkNotNullParameter(flow, "_flow");
        Checks.checkNotNullParameter(otherUserId, "_other_user_id");
        Checks.checkNotNullParameter(source, "_source");
        this.tabSelected = tabSelected;
        this.blockFlag = blockFlag;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.connectionStatus = connectionStatus;
        this.currentLevel = currentLevel;
        this.errorMessage = errorMessage;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
        this.recoReason = recoReason;
        this.screenName = screenName;
        this.source = source;
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> toMap() {
        // Each nullable field below is put only when present, so an absent value leaves its key
        // out of the map rather than mapping it to null.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "MessageCtaClicked");
        map.put("TabSelected", this.tabSelected.getValue());
        BlockFlag blockFlag = this.blockFlag;
        if (blockFlag != null) {
            // Worked from the initial values: 1 + 121 = 122, signupCounter becomes 122, and 122 is
            // even, so block_flag is added and the method carries on.
            int counter = logoutCounter + 121;
            signupCounter = counter % 128;
            if (counter % 2 != 0) {
                map.put("block_flag", blockFlag.getValue());
                throw null;
            } else {
                map.put("block_flag", blockFlag.getValue());
            }
        }
        // Continuing that first call with every field set: logoutCounter becomes (122 + 37) % 128
        // = 31 here, then 107 after the member-count and current-level steps.
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
            logoutCounter = (signupCounter + 37) % 128;
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (!(channelCustomType == null)) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (!(channelMemberCount == null)) {
            logoutCounter = (signupCounter + 113) % 128;
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        // connectionStatus, errorMessage, flow and other_user_id are always written, since the
        // constructor required them.
        map.put("connectionStatus", this.connectionStatus.getValue());
        CurrentLevel currentLevel = this.currentLevel;
        if (currentLevel != null) {
            logoutCounter = (signupCounter + 113) % 128;
            map.put("current_level", currentLevel.getValue());
        }
        map.put("errorMessage", this.errorMessage.getValue());
        map.put("flow", this.flow.getValue());
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        map.put("other_user_id", this.otherUserId.getValue());
        RecoReason recoReason = this.recoReason;
        if (recoReason != null) {
            // With logoutCounter at 107 this gives signupCounter (107 + 119) % 128 = 98, and the
            // next line sets logoutCounter to (98 + 35) % 128 = 5.
            signupCounter = (logoutCounter + 119) % 128;
            map.put("reco_reason", recoReason.getValue());
            logoutCounter = (signupCounter + 35) % 128;
        }
        ScreenInfo screenInfo = this.screenName;
        if (!(screenInfo == null)) {
            logoutCounter = (signupCounter + 33) % 128;
            map.put("screenName", screenInfo.getValue());
        }
        // PointF.length(0, 0) is the length of a zero vector, 0, so the sign expression yields 0
        // and get is asked for the first 6 decoded chars as the key for the source value.
        int[] encoded = {1820827678, 1695037560, 1455171883, 2144688334};
        float length = PointF.length(0.0f, 0.0f);
        map.put(get(encoded, (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 6).intern(), this.source.getValue());
        // On the traced first call logoutCounter is (98 + 33) % 128 = 3 after the screenName step,
        // so counter is 36, even, and the map is returned.
        int counter = logoutCounter + 33;
        signupCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 62 / 0;
        }
        return map;
    }

    // Decodes a string packed into ints, two chars per int, with a 16-round Feistel cipher.
    private static String get(int[] encoded, int length) {
        String str;
        // StringCipher.index, left and right are static scratch state, so the lock keeps two
        // concurrent decodes from overwriting each other's halves mid-block.
        synchronized (StringCipher.lock) {
            char[] block = new char[4];
            char[] chars = new char[(encoded.length << 1)];
            // Working on a clone leaves stringKey itself unchanged by whatever reverseKey does to
            // the copy, so every call starts from the same table.
            int[] key = (int[]) stringKey.clone();
            StringCipher.index = 0;
            // Each pass reads encoded[index + 1], so the array length must be even; a four-int
            // array takes two passes.
            while (StringCipher.index < encoded.length) {
                // Shifting right by 16 and casting to char keeps the high 16 bits, while the plain
                // cast on the next line keeps the low 16, so one int yields two chars.
                block[0] = (char) (encoded[StringCipher.index] >> 16);
                block[1] = (char) encoded[StringCipher.index];
                block[2] = (char) (encoded[StringCipher.index + 1] >> 16);
                block[3] = (char) encoded[StringCipher.index + 1];
                // Because chars are unsigned 16-bit values, shifting the high char back and adding
                // the low one rebuilds the original int exactly, so left and right equal the two
                // source ints.
                StringCipher.left = (block[0] << 16) + block[1];
                StringCipher.right = (block[2] << 16) + block[3];
                StringCipher.reverseKey(key);
                int round = 0;
                while (round < 16) {
                    // left is XORed with this round's key word before being fed to roundFunction,
                    // and the result is mixed into right; the swap that follows alternates which
                    // half is changed.
                    StringCipher.right = StringCipher.roundFunction(StringCipher.left ^= key[round]) ^ StringCipher.right;
                    int swap = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = swap;
                    round++;
                }
                // Undoes the swap left over from the sixteenth round before the last two key words
                // are applied.
                int swap = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = swap;
                StringCipher.right ^= key[16];
                StringCipher.left ^= key[17];
                // The unsigned shift keeps the high half free of sign bits, though the char cast
                // would drop them anyway.
                block[0] = (char) (StringCipher.left >>> 16);
                block[1] = (char) StringCipher.left;
                block[2] = (char) (StringCipher.right >>> 16);
                block[3] = (char) StringCipher.right;
                StringCipher.reverseKey(key);
                // Output position is twice the input index, so input ints 0 and 1 fill chars 0 to
                // 3 and ints 2 and 3 fill chars 4 to 7.
                chars[StringCipher.index << 1] = block[0];
                chars[(StringCipher.index << 1) + 1] = block[1];
                chars[(StringCipher.index << 1) + 2] = block[2];
                chars[(StringCipher.index << 1) + 3] = block[3];
                StringCipher.index += 2;
            }
            // chars has twice as many slots as there are input ints; length picks a prefix, for
            // example 6 of the 8 chars from a four-int array.
            str = new String(chars, 0, length);
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut before any field comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCtaClicked)) {
            logoutCounter = (signupCounter + 61) % 128;
            logoutCounter = (signupCounter + 105) % 128;
            return false;
        }
        MessageCtaClicked other = (MessageCtaClicked) obj;
        // Fields are compared in constructor order and the first mismatch ends the check;
        // Checks.areEqual is used for every field, including the nullable ones.
        if (!Checks.areEqual(this.tabSelected, other.tabSelected)) {
            return false;
        }
        if (!Checks.areEqual(this.blockFlag, other.blockFlag)) {
            logoutCounter = (signupCounter + 45) % 128;
            return false;
        }
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, other.channelCustomType)) {
            int counter = signupCounter + 75;
            logoutCounter = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return false;
        }
        if (!Checks.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            logoutCounter = (signupCounter + 25) % 128;
            return false;
        }
        if (!Checks.areEqual(this.connectionStatus, other.connectionStatus)) {
            return false;
        }
        if (!Checks.areEqual(this.currentLevel, other.currentLevel)) {
            return false;
        }
        if (!Checks.areEqual(this.errorMessage, other.errorMessage)) {
            int counter = signupCounter + 117;
            logoutCounter = counter % 128;
            return counter % 2 == 0;
        }
        if (!Checks.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Checks.areEqual(this.recoReason, other.recoReason)) {
            int counter = signupCounter + 25;
            logoutCounter = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return false;
        }
        if (!Checks.areEqual(this.screenName, other.screenName)) {
            logoutCounter = (signupCounter + 19) % 128;
            return false;
        }
        // Reaching the end means all fourteen pairs matched.
        if (!Checks.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Runs on every call, so hashing alone changes the static counters that later toMap or
        // toString calls test.
        logoutCounter = (signupCounter + 103) % 128;
        int hashCode = this.tabSelected.hashCode();
        BlockFlag blockFlag = this.blockFlag;
        int blockFlagHash;
        if (blockFlag == null) {
            signupCounter = (logoutCounter + 37) % 128;
            blockFlagHash = 0;
        } else {
            blockFlagHash = blockFlag.hashCode();
        }
        ChannelUrl channelUrl = this.channelUrl;
        // An absent optional field contributes 0 to the combined hash.
        int channelUrlHash = channelUrl == null ? 0 : channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int channelCustomTypeHash = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int channelMemberCountHash;
        if (channelMemberCount == null) {
            signupCounter = (logoutCounter + 5) % 128;
            channelMemberCountHash = 0;
        } else {
            channelMemberCountHash = channelMemberCount.hashCode();
        }
        int connectionStatusHash = this.connectionStatus.hashCode();
        CurrentLevel currentLevel = this.currentLevel;
        int currentLevelHash;
        if (currentLevel == null) {
            int counter = logoutCounter + 51;
            signupCounter = counter % 128;
            currentLevelHash = counter % 2 != 0 ? 1 : 0;
        } else {
            currentLevelHash = currentLevel.hashCode();
        }
        int errorMessageHash = this.errorMessage.hashCode();
        int flowHash = this.flow.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash;
        if (isAdmin == null) {
            int counter = logoutCounter + 41;
            signupCounter = counter % 128;
            isAdminHash = counter % 2 != 0 ? 1 : 0;
        } else {
            isAdminHash = isAdmin.hashCode();
        }
        int otherUserIdHash = this.otherUserId.hashCode();
        RecoReason recoReason = this.recoReason;
        int recoReasonHash = recoReason == null ? 0 : recoReason.hashCode();
        ScreenInfo screenInfo = this.screenName;
        int screenNameHash = 0;
        if (screenInfo != null) {
            screenNameHash = screenInfo.hashCode();
        }
        // Each step multiplies the running value by 31 and adds the next field's hash, in
        // constructor order; for two fields with hashes 2 and 5 this gives 2 * 31 + 5 = 67, and
        // larger totals wrap on int overflow.
        return ((((((((((((hashCode * 31 + blockFlagHash) * 31 + channelUrlHash) * 31 + channelCustomTypeHash) * 31
                + channelMemberCountHash) * 31 + connectionStatusHash) * 31 + currentLevelHash) * 31 + errorMessageHash)
                * 31 + flowHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31 + recoReasonHash) * 31 + screenNameHash)
                * 31 + this.source.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf turns an absent optional field into the text "null" instead of failing,
        // so every field can be printed.
        String tabSelectedText = String.valueOf(this.tabSelected);
        String blockFlagText = String.valueOf(this.blockFlag);
        String channelUrlText = String.valueOf(this.channelUrl);
        String channelCustomTypeText = String.valueOf(this.channelCustomType);
        String channelMemberCountText = String.valueOf(this.channelMemberCount);
        String connectionStatusText = String.valueOf(this.connectionStatus);
        String currentLevelText = String.valueOf(this.currentLevel);
        String errorMessageText = String.valueOf(this.errorMessage);
        String flowText = String.valueOf(this.flow);
        String isAdminText = String.valueOf(this.isAdmin);
        String otherUserIdText = String.valueOf(this.otherUserId);
        String recoReasonText = String.valueOf(this.recoReason);
        String screenNameText = String.valueOf(this.screenName);
        String sourceText = String.valueOf(this.source);
        StringBuilder sb = new StringBuilder();
        // Labels carry a leading underscore and use the same spellings as the null-check names in
        // the constructor, not the map keys.
        sb.append("MessageCtaClicked(_tabSelected=");
        sb.append(tabSelectedText);
        sb.append(", _block_flag=");
        sb.append(blockFlagText);
        sb.append(", _channelUrl=");
        sb.append(channelUrlText);
        sb.append(", _channel_custom_type=");
        sb.append(channelCustomTypeText);
        sb.append(", _channel_member_count=");
        sb.append(channelMemberCountText);
        sb.append(", _connectionStatus=");
        sb.append(connectionStatusText);
        sb.append(", _current_level=");
        sb.append(currentLevelText);
        sb.append(", _errorMessage=");
        sb.append(errorMessageText);
        sb.append(", _flow=");
        sb.append(flowText);
        sb.append(", _isAdmin=");
        sb.append(isAdminText);
        sb.append(", _other_user_id=");
        sb.append(otherUserIdText);
        sb.append(", _reco_reason=");
        sb.append(recoReasonText);
        sb.append(", _screenName=");
        sb.append(screenNameText);
        sb.append(", _source=");
        sb.append(sourceText);
        sb.append(')');
        // Whether the built text is returned depends on the parity of signupCounter + 39, so the
        // outcome follows the counter values left by earlier calls.
        int counter = signupCounter + 39;
        logoutCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 31 / 0;
        }
        return sb.toString();
    }
}
