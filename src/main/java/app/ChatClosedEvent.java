package app;

import o.AnalyticsEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.OtherUserId;
import common.Selection;
import o.ChannelCustomType;
import o.MessageCount;
import o.Source;

public final class ChatClosedEvent implements AnalyticsEvent {
    private static int counterA = 1;
    private static int counterB;
    private static char radix;
    private static char[] table;

    static {
        radix = '\u0003';
        table = new char[0];
        counterB = 0;
    }

    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final Selection selection;
    private final Source source;
    private final Status status;
    private final TimeSpent timeSpent;
    private final MessageCount noOfMessages;
    private final OtherUserId otherUser;

    public ChatClosedEvent(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, MessageCount _noOfMessages, OtherUserId _other_user_id, Selection _selection, Source _source, Status _status, TimeSpent _timeSpent) {
        Checks.checkNotNull((Object)_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.customType = _channel_custom_type;
        this.noOfMessages = _noOfMessages;
        this.otherUser = _other_user_id;
        this.selection = _selection;
        this.source = _source;
        this.status = _status;
        this.timeSpent = _timeSpent;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map map = new HashMap();
        map.put("eventName", "ChatClosed");
        map.put("channelUrl", this.channelUrl.getValue());
        if (this.customType != null) {
            int step = counterA + 85;
            counterB = step % 128;
            if (step % 2 == 0) {
                map.put("channel_custom_type", this.customType.getValue());
            } else {
                map.put("channel_custom_type", this.customType.getValue());
                ((Object) null).hashCode();
            }
        }
        int hasMessages = this.noOfMessages != null ? 1 : 0;
        if (hasMessages == 1) {
            map.put("noOfMessages", this.noOfMessages.getValue());
        }
        if (this.otherUser != null) {
            map.put("other_user_id", this.otherUser.getValue());
        }
        int flag = this.selection != null ? 75 : 99;
        if (flag != 99) {
            map.put("selection", this.selection.getValue());
        }
        flag = this.source != null ? 54 : 80;
        if (flag != 80) {
            long packedPosition = ExpandableListView.getPackedPositionForChild((int)0, (int)0);
            map.put(ChatClosedEvent.transform(new char[0], (byte)(35 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), 6 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), this.source.getValue());
        }
        if (this.status != null) {
            map.put("status", this.status.getValue());
        }
        if (this.timeSpent != null) {
            int step = counterB + 73;
            counterA = step % 128;
            if (step % 2 == 0) {
                map.put("timeSpent", this.timeSpent.getValue());
                ((Object) null).hashCode();
            } else {
                map.put("timeSpent", this.timeSpent.getValue());
            }
            step = counterA + 53;
            counterB = step % 128;
        }
        int lastStep = counterB + 53;
        counterA = lastStep % 128;
        if (lastStep % 2 == 0) {
            int length = ((Object[])null).length;
        }
        return map;
    }

    // Decodes an encoded key using the character table and radix.
    private static String transform(char[] encoded, byte shift, int count) {
        synchronized (DecodeState.lock) {
            char[] lookup = table;
            char c = radix;
            char[] decoded = new char[count];
            int pairEnd;
            if (count % 2 != 0) {
                pairEnd = count - 1;
                decoded[pairEnd] = (char)(encoded[pairEnd] - shift);
            } else {
                pairEnd = count;
            }
            if (pairEnd > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairEnd) {
                    DecodeState.first = encoded[DecodeState.index];
                    DecodeState.second = encoded[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        decoded[DecodeState.index] = (char)(DecodeState.first - shift);
                        decoded[DecodeState.index + 1] = (char)(DecodeState.second - shift);
                    } else {
                        DecodeState.q1 = DecodeState.first / c;
                        DecodeState.r1 = DecodeState.first % c;
                        DecodeState.q2 = DecodeState.second / c;
                        DecodeState.r2 = DecodeState.second % c;
                        if (DecodeState.r1 == DecodeState.r2) {
                            DecodeState.q1 = (DecodeState.q1 + c - 1) % c;
                            DecodeState.q2 = (DecodeState.q2 + c - 1) % c;
                            int firstIndex = DecodeState.q1 * c + DecodeState.r1;
                            int secondIndex = DecodeState.q2 * c + DecodeState.r2;
                            decoded[DecodeState.index] = lookup[firstIndex];
                            decoded[DecodeState.index + 1] = lookup[secondIndex];
                        } else if (DecodeState.q1 == DecodeState.q2) {
                            DecodeState.r1 = (DecodeState.r1 + c - 1) % c;
                            DecodeState.r2 = (DecodeState.r2 + c - 1) % c;
                            int firstIndex = DecodeState.q1 * c + DecodeState.r1;
                            int secondIndex = DecodeState.q2 * c + DecodeState.r2;
                            decoded[DecodeState.index] = lookup[firstIndex];
                            decoded[DecodeState.index + 1] = lookup[secondIndex];
                        } else {
                            int firstIndex = DecodeState.q1 * c + DecodeState.r2;
                            int secondIndex = DecodeState.q2 * c + DecodeState.r1;
                            decoded[DecodeState.index] = lookup[firstIndex];
                            decoded[DecodeState.index + 1] = lookup[secondIndex];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (int i = 0; i < count; i++) {
                decoded[i] = (char)(decoded[i] ^ 0x359A);
            }
            return new String(decoded);
        }
    }

    public boolean equals(Object object) {
        int step = counterB + 117;
        counterA = step % 128;
        if (step % 2 != 0) {
            if (this == object) {
                return true;
            }
        } else {
            int length = ((Object[])null).length;
            if (this == object) {
                return true;
            }
        }
        if (!(object instanceof ChatClosedEvent)) {
            return false;
        }
        ChatClosedEvent other = (ChatClosedEvent)object;
        if (!Checks.areEqual((Object)this.channelUrl, (Object)other.channelUrl)) {
            int next = counterB + 57;
            counterA = next % 128;
            return next % 2 == 0;
        }
        if (!Checks.areEqual((Object)this.customType, (Object)other.customType)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.noOfMessages, (Object)other.noOfMessages)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.otherUser, (Object)other.otherUser)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.selection, (Object)other.selection)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.source, (Object)other.source)) {
            int next = counterA + 27;
            counterB = next % 128;
            return false;
        }
        if (!Checks.areEqual((Object)this.status, (Object)other.status)) {
            return false;
        }
        return Checks.areEqual((Object)this.timeSpent, (Object)other.timeSpent);
    }

    public int hashCode() {
        int step = counterA + 5;
        counterB = step % 128;
        int channelUrlHash = this.channelUrl.hashCode();
        int customTypeHash = this.customType != null ? this.customType.hashCode() : 0;
        int messagesHash = this.noOfMessages != null ? this.noOfMessages.hashCode() : 0;
        int otherUserHash = this.otherUser == null ? 0 : this.otherUser.hashCode();
        int selectionHash;
        if (this.selection != null) {
            selectionHash = this.selection.hashCode();
        } else {
            int next = counterA + 99;
            counterB = next % 128;
            selectionHash = 0;
        }
        int sourceHash = 1;
        if (this.source == null) {
            int next = counterB + 19;
            counterA = next % 128;
            if (next % 2 != 0) {
                sourceHash = 0;
            }
        } else {
            sourceHash = this.source.hashCode();
        }
        int statusHash = this.status == null ? 0 : this.status.hashCode();
        return ((((((channelUrlHash * 31 + customTypeHash) * 31 + messagesHash) * 31 + otherUserHash) * 31 + selectionHash) * 31 + sourceHash) * 31 + statusHash) * 31 + (this.timeSpent != null ? this.timeSpent.hashCode() : 0);
    }

    public String toString() {
        String text = "ChatClosed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _noOfMessages=" + this.noOfMessages + ", _other_user_id=" + this.otherUser + ", _selection=" + this.selection + ", _source=" + this.source + ", _status=" + this.status + ", _timeSpent=" + this.timeSpent + ')';
        int step = counterB + 25;
        counterA = step % 128;
        if (step % 2 != 0) {
            return text;
        }
        ((Object) null).hashCode();
        return text;
    }
}
