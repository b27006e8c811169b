package o;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.Selection;

public final class GoalRow implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final BarrierReference rank;
    private final Selection selection;
    private final Source source;
    private final StateFilled stateFilled;
    // The counter arithmetic below only steers control flow between equivalent or throwing branches.
    private static int nextSlot = 1;
    private static int slotCounter = 0;
    private static char keyB = 9365;
    private static char keyC = 2682;
    private static char keyA = 9808;
    private static char keyD = 13977;

    public GoalRow(ChannelUrl _channelUrl, BarrierReference barrierReference, Selection _selection, Source sourceValue, StateFilled stateFilledValue) {
        Checks.checkNotNull(_channelUrl, "_channelUrl");
        Checks.checkNotNull(_selection, "_selection");
        this.channelUrl = _channelUrl;
        this.rank = barrierReference;
        this.selection = _selection;
        this.source = sourceValue;
        this.stateFilled = stateFilledValue;
    }

    @Override // o.AnalyticsEvent
    public Map<String, Object> toProperties() {
        Map<String, Object> mutableMapOf = new HashMap<>();
        mutableMapOf.put("eventName", "MessageRequestInteracted");
        mutableMapOf.put("channelUrl", this.channelUrl.getValue());
        BarrierReference barrierReference = this.rank;
        int i = 1;
        if ((barrierReference != null ? 19 : 40) != 40) {
            int i1 = nextSlot + 95;
            slotCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                mutableMapOf.put("rank", barrierReference.getValue());
            } else {
                mutableMapOf.put("rank", barrierReference.getValue());
                int length = ((Object[]) null).length;
            }
        }
        mutableMapOf.put("selection", this.selection.getValue());
        Source sourceValue = this.source;
        if ((sourceValue != null ? 1 : 0) == 1) {
            int i2 = nextSlot + 47;
            slotCounter = i2 % 128;
            mutableMapOf.put(((i2 % 2 != 0 ? 1 : 0) != 1
                    ? decodeString(new char[]{}, 5 - TextUtils.indexOf("", '0', 0))
                    : decodeString(new char[]{}, 4 - TextUtils.indexOf("", '\u000f', 0))).intern(), sourceValue.getValue());
        }
        StateFilled stateFilledValue = this.stateFilled;
        if ((stateFilledValue != null ? 64 : 98) != 98) {
            int i3 = slotCounter + 29;
            nextSlot = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i) != 0) {
                mutableMapOf.put("state_filled", stateFilledValue.getValue());
                int quotient = 58 / 0;
            } else {
                mutableMapOf.put("state_filled", stateFilledValue.getValue());
            }
        }
        int i5 = slotCounter + 35;
        nextSlot = i5 % 128;
        int i6 = i5 % 2;
        return mutableMapOf;
    }

    @Override
    public boolean equals(Object obj) {
        int i = slotCounter + 119;
        nextSlot = i % 128;
        notSame:
        {
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                ((Object) null).hashCode();
                if (this != obj) {
                    break notSame;
                }
            } else if ((this == obj ? 0 : 1) == 1) {
                break notSame;
            }
            int i2 = slotCounter + 25;
            nextSlot = i2 % 128;
            return (i2 % 2 == 0 ? 16 : 15) != 16;
        }
        if (!(obj instanceof GoalRow)) {
            int i3 = slotCounter + 115;
            nextSlot = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }
        GoalRow goalRow = (GoalRow) obj;
        if ((!Checks.areEqual(this.channelUrl, goalRow.channelUrl) ? 1 : 0) != 1) {
            if ((!Checks.areEqual(this.rank, goalRow.rank) ? 23 : 4) != 4) {
                int i5 = slotCounter + 113;
                nextSlot = i5 % 128;
                if ((i5 % 2 == 0 ? 0 : 1) != 1) {
                    int length = ((Object[]) null).length;
                    return false;
                }
                return false;
            }
            if (!Checks.areEqual(this.selection, goalRow.selection)) {
                int i6 = nextSlot + 75;
                slotCounter = i6 % 128;
                return false;
            }
            if ((!Checks.areEqual(this.source, goalRow.source) ? 39 : 79) != 79) {
                return false;
            }
            if (Checks.areEqual(this.stateFilled, goalRow.stateFilled)) {
                return true;
            }
            int i7 = nextSlot + 113;
            slotCounter = i7 % 128;
            int i8 = i7 % 2;
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        BarrierReference barrierReference = this.rank;
        int i = 0;
        int hashCode2;
        if (barrierReference == null) {
            int i2 = nextSlot + 117;
            slotCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = nextSlot + 85;
            slotCounter = i4 % 128;
            int i5 = i4 % 2;
            hashCode2 = 0;
        } else {
            hashCode2 = barrierReference.hashCode();
        }
        int hashCode3 = this.selection.hashCode();
        Source sourceValue = this.source;
        int hashCode4;
        if ((sourceValue == null ? 1 : 0) != 0) {
            hashCode4 = 0;
        } else {
            hashCode4 = sourceValue.hashCode();
            int i6 = slotCounter + 21;
            nextSlot = i6 % 128;
            int i7 = i6 % 2;
        }
        StateFilled stateFilledValue = this.stateFilled;
        if (stateFilledValue != null) {
            i = stateFilledValue.hashCode();
            int i8 = slotCounter + 123;
            nextSlot = i8 % 128;
            int i9 = i8 % 2;
        }
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + i;
    }

    @Override
    public String toString() {
        String str = "MessageRequestInteracted(_channelUrl=" + this.channelUrl + ", _rank=" + this.rank + ", _selection=" + this.selection + ", _source=" + this.source + ", _state_filled=" + this.stateFilled + ')';
        int i = nextSlot + 73;
        slotCounter = i % 128;
        if ((i % 2 != 0 ? 91 : 47) != 47) {
            ((Object) null).hashCode();
            return str;
        }
        return str;
    }

    // Decodes an encoded char array into a string of the given length.
    private static String decodeString(char[] message, int keyType) {
        synchronized (ViewParentCompat.lock) {
            char[] cArr = new char[message.length];
            ViewParentCompat.index = 0;
            char[] cArr2 = new char[2];
            int length = message.length;
            while (ViewParentCompat.index < length) {
                cArr2[0] = message[ViewParentCompat.index];
                cArr2[1] = message[ViewParentCompat.index + 1];
                int keyA2 = 58224;
                for (int i = 0; i < 16; i++) {
                    cArr2[1] -= (cArr2[0] + keyA2) ^ ((cArr2[0] << 4) + keyA) ^ ((cArr2[0] >>> 5) + keyB);
                    cArr2[0] -= (cArr2[1] + keyA2) ^ ((cArr2[1] << 4) + keyD) ^ ((cArr2[1] >>> 5) + keyC);
                    keyA2 += -40503;
                }
                cArr[ViewParentCompat.index] = cArr2[0];
                cArr[ViewParentCompat.index + 1] = cArr2[1];
                ViewParentCompat.index = 2 + ViewParentCompat.index;
            }
            return new String(cArr, 0, keyType);
        }
    }
}
