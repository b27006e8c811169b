/*
 * Immutable value object that holds fourteen typed properties of an analytics event and, through
 * toProperties, flattens them into a string-keyed map tagged with the event name. The constructor
 * rejects null only for channelUrl, confirmationType and selection. Every other property may be
 * null: toProperties leaves its key out, hashCode counts it as zero and toString prints null. The
 * last map key is produced at call time by the private decode helper, which serializes access to
 * shared static state through a lock. equals and hashCode cover the same fourteen fields.
 */
package app;

import o.AnalyticsEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import common.Selection;
import o.ChannelCustomType;
import o.ConnectionStatus;
import o.CurrentLevel;
import o.IsAdmin;
import o.Source;
import o.StringDecoderState;

/**
 * Instances carry no mutable state after construction. The only static state is the three
 * constants below, which decode reads for every character it produces.
 */
public final class ConfirmationPopup implements AnalyticsEvent {
    // Keys mixed into every character produced by decode().
    private static long decodeKey;
    private static int decodeMask;
    private static char decodeSeed = '\u831e';
    /**
     * Each wrapper field is set once from the matching constructor argument, and the nullable ones
     * are tested before every use.
     */
    private final TabSelected tabSelected;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ConfirmationType confirmationType;
    private final ConnectionStatus connectionStatus;
    private final CurrentLevel currentLevel;
    private final Flow flow;
    private final Group group;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final OtherUserType otherUserType;
    private final Selection selection;
    private final Source source;

    public ConfirmationPopup(TabSelected _tabSelected, ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, ConfirmationType _confirmation_type, ConnectionStatus _connectionStatus, CurrentLevel _current_level, Flow _flow, Group _group, IsAdmin _isadmin, OtherUserId _other_user_id, OtherUserType _other_user_type, Selection _selection, Source _source) {
        // Only these three arguments are checked, matching the three fields that toProperties and
        // hashCode dereference without a null test.
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        Checks.checkNotNullParameter(_confirmation_type, "_confirmation_type");
        Checks.checkNotNullParameter(_selection, "_selection");
        this.tabSelected = _tabSelected;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.confirmationType = _confirmation_type;
        this.connectionStatus = _connectionStatus;
        this.currentLevel = _current_level;
        this.flow = _flow;
        this.group = _group;
        this.isAdmin = _isadmin;
        this.otherUserId = _other_user_id;
        this.otherUserType = _other_user_type;
        this.selection = _selection;
        this.source = _source;
    }

    @Override
    public final Map<String, Object> toProperties() {
        // A raw HashMap is filled and returned, so each call gives the caller a new, mutable map
        // that has keys only for properties that are set.
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "ConfirmationPopup");
        TabSelected tabSelected = this.tabSelected;
        // Optional properties are copied to a local and tested, so a null field leaves its key out
        // of the map rather than mapping it to null.
        if (tabSelected != null) {
            hashMap.put("TabSelected", tabSelected.getValue());
        }
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        hashMap.put("confirmation_type", this.confirmationType.getValue());
        ConnectionStatus connectionStatus = this.connectionStatus;
        if (connectionStatus != null) {
            // ConnectionStatus exposes its wrapped value through value() rather than the
            // getValue() used by the other wrappers.
            hashMap.put("connectionStatus", connectionStatus.value());
        }
        CurrentLevel currentLevel = this.currentLevel;
        if (currentLevel != null) {
            hashMap.put("current_level", currentLevel.getValue());
        }
        Flow flow = this.flow;
        if (flow != null) {
            hashMap.put("flow", flow.getValue());
        }
        Group group = this.group;
        if (group != null) {
            hashMap.put("group", group.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        OtherUserType otherUserType = this.otherUserType;
        if (otherUserType != null) {
            hashMap.put("other_user_type", otherUserType.getValue());
        }
        hashMap.put("selection", this.selection.getValue());
        Source source = this.source;
        if (source != null) {
            // The map key is decoded at runtime.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The seed is 21657 minus the sign of the scroll friction: a positive friction gives
            // 21656, zero gives 21657 and a negative one gives 21658. makeMeasureSpec(0, 0) packs
            // size 0 with mode 0, so the offset is 0. The decoded key is interned before it is
            // stored.
            hashMap.put(decode(new char[]{}, (char) (21657 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}).intern(), source.getValue());
        }
        return hashMap;
    }

    // Decodes an obfuscated string; the shared decoder state is guarded by its lock.
    private static String decode(char[] state, char seed, char[] key, int offset, char[] data) {
        String result;
        // index and current are static fields of StringDecoderState, so two unlocked calls would
        // overwrite each other's loop position and produce wrong chars.
        synchronized (StringDecoderState.LOCK) {
            char[] keyCopy = (char[]) key.clone();
            char[] stateCopy = (char[]) state.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = data.length;
            char[] decoded = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                int next = (StringDecoderState.index + 2) % 4;
                int last = (StringDecoderState.index + 3) % 4;
                // Each step mixes the key char at index mod 4 with the state char two slots ahead,
                // modulo 65535. The integer quotient of the matching product becomes the carry in
                // state slot (index + 3) mod 4. For index 0 the slots used are 0, 2 and 3.
                StringDecoderState.current = (char) ((keyCopy[StringDecoderState.index % 4] * 32718
                        + stateCopy[next]) % 65535);
                stateCopy[last] = (char) ((keyCopy[last] * 32718 + stateCopy[next]) / 65535);
                // Writing the new value back into the key ring makes each output char depend on
                // every earlier step, so the chars must be produced strictly in order.
                keyCopy[last] = StringDecoderState.current;
                int position = StringDecoderState.index;
                char encoded = data[StringDecoderState.index];
                // The output char is the freshly stored key char XORed with the input char and the
                // three static constants.
                decoded[position] = (char) (int) (keyCopy[last] ^ encoded ^ decodeKey ^ decodeMask ^ decodeSeed);
                StringDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationPopup)) {
            return false;
        }
        ConfirmationPopup confirmationPopup = (ConfirmationPopup) obj;
        // Any differing field among the fourteen makes the instances unequal. The order of the
        // tests affects only how soon the check stops, not its result.
        if (!Checks.areEqual(this.tabSelected, confirmationPopup.tabSelected) || !Checks.areEqual(this.channelUrl, confirmationPopup.channelUrl) || !Checks.areEqual(this.channelCustomType, confirmationPopup.channelCustomType) || !Checks.areEqual(this.channelMemberCount, confirmationPopup.channelMemberCount) || !Checks.areEqual(this.confirmationType, confirmationPopup.confirmationType) || !Checks.areEqual(this.connectionStatus, confirmationPopup.connectionStatus) || !Checks.areEqual(this.currentLevel, confirmationPopup.currentLevel) || !Checks.areEqual(this.flow, confirmationPopup.flow) || !Checks.areEqual(this.group, confirmationPopup.group) || !Checks.areEqual(this.isAdmin, confirmationPopup.isAdmin) || !Checks.areEqual(this.otherUserId, confirmationPopup.otherUserId) || !Checks.areEqual(this.otherUserType, confirmationPopup.otherUserType) || !Checks.areEqual(this.selection, confirmationPopup.selection) || !Checks.areEqual(this.source, confirmationPopup.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TabSelected tabSelected = this.tabSelected;
        int hashCode = tabSelected == null ? 0 : tabSelected.hashCode();
        int hashCode2 = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode3 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode4 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        int hashCode5 = this.confirmationType.hashCode();
        ConnectionStatus connectionStatus = this.connectionStatus;
        int hashCode6 = connectionStatus == null ? 0 : connectionStatus.hashCode();
        CurrentLevel currentLevel = this.currentLevel;
        int hashCode7 = currentLevel == null ? 0 : currentLevel.hashCode();
        Flow flow = this.flow;
        int hashCode8 = flow == null ? 0 : flow.hashCode();
        Group group = this.group;
        int hashCode9 = group == null ? 0 : group.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int hashCode10 = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId otherUserId = this.otherUserId;
        int hashCode11 = otherUserId == null ? 0 : otherUserId.hashCode();
        OtherUserType otherUserType = this.otherUserType;
        int hashCode12 = otherUserType == null ? 0 : otherUserType.hashCode();
        int hashCode13 = this.selection.hashCode();
        Source source = this.source;
        // Uses the 31-based polynomial with nulls counted as 0. If every field hashed to 0 except
        // source with 1, the result is 1. If only selection hashed to 1, the result is 31, because
        // selection is multiplied by 31 once more before source is added.
        return (((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + (source != null ? source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nullable fields print as the text null through string concatenation, and each label
        // follows the constructor parameter naming.
        return "ConfirmationPopup(_tabSelected=" + this.tabSelected + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _confirmation_type=" + this.confirmationType + ", _connectionStatus=" + this.connectionStatus + ", _current_level=" + this.currentLevel + ", _flow=" + this.flow + ", _group=" + this.group + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
