/*
 * Describes a carousel-loaded analytics event built from a result and an optional source, and
 * turns it into a key-value map for reporting. toMap always writes the event name and the result,
 * and adds the source only when it is present, under a key built by decode. toMap, equals,
 * hashCode and toString also advance the shared static counters index and callCounter, each kept
 * in 0..127 by modulo 128. decode locks on DecodeState.lock because it keeps its working position
 * and characters in shared DecodeState fields.
 */
package o;

import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

public final class CarouselLoadedEvent implements AnalyticsEvent {
    /**
     * index and callCounter are static, so every instance and thread updates the same two values.
     */
    private static int index = 1;
    private static int keyA = -2036649992;
    private static int keyB = 579284686;
    private static int callCounter;
    private static short[] shortTable;
    /**
     * offset shifts both the length argument and any length read from a table inside decode.
     */
    private static int offset = 114;
    private static byte[] byteTable = {-35, -52, -40, -31, -41, 0};
    private final CarouselResult result;
    private final CarouselSource source;

    public CarouselLoadedEvent(CarouselResult _result, CarouselSource _source) {
        ExpressionChecks.InstrumentAction(_result, "_result");
        // toMap and hashCode dereference result, so it must not be null, while source may be null.
        this.result = _result;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "CarouselLoaded");
        map.put("result", this.result.getValue());
        CarouselSource carouselSource = this.source;
        // 73 marks a non-null source, so the source entry is added only when a source exists.
        if ((carouselSource != null ? 73 : 97) == 73) {
            int i = callCounter + 67;
            index = i % 128;
            int i2 = i % 2;

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The key comes from decode with arguments computed from platform calls, and it is
            // interned so equal keys share one String instance.
            String intern = decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 579284571,
                    (short) (38 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    TextUtils.indexOf("", "") - 108, (byte) ExpandableListView.getPackedPositionType(0L),
                    2036649991 - TextUtils.lastIndexOf("", '0')).intern();

            map.put(intern, carouselSource.getValue());
        }
        // This runs on both paths, so every toMap call advances callCounter from index.
        int i3 = index + 45;
        callCounter = i3 % 128;
        int i4 = i3 % 2;

        return map;
    }

    // Decodes a string from the encoded tables above.
    private static String decode(int i, short s, int i2, byte b, int i3) {
        // The lock keeps concurrent calls from interleaving updates to the shared position and
        // previous-character fields.
        synchronized (DecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            // i4 is the output length, and a value of -1 makes decode read the real length from a
            // table entry at i3 + keyA.
            int i4 = i2 + offset;
            boolean z = false;
            if (i4 == -1) {
                z = true;
            }
            if (z) {
                i4 = byteTable != null ? (byte) (byteTable[i3 + keyA] + offset) : (short) (shortTable[i3 + keyA] + offset);
            }
            // A length of zero or less yields an empty string.
            if (i4 > 0) {
                // position starts at the last entry to read, and the post-decrement in the loop
                // walks the table backwards.
                DecodeState.position = i3 + i4 - 2 + keyA + (z ? 1 : 0);
                // The first character comes from i and keyB alone, and each later character adds
                // the masked table entry to the previous character.
                DecodeState.current = (char) (keyB + i);
                sb.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                for (DecodeState.count = 1; DecodeState.count < i4; DecodeState.count++) {
                    // The byte table takes priority, and shortTable is read only when byteTable is
                    // null.
                    if (byteTable != null) {
                        byte b2 = byteTable[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (b2 + s) ^ b));
                    } else {
                        short s2 = shortTable[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (s2 + s) ^ b));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                }
            }
            return sb.toString();
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = callCounter + 69;
        index = i % 128;
        int i2 = i % 2;

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarouselLoadedEvent)) {
            return false;
        }
        CarouselLoadedEvent carouselLoadedEvent = (CarouselLoadedEvent) obj;
        // Equality compares result first, then source, both with
        // ExpressionChecks.InstrumentAction, and the counter updates do not affect the outcome.
        if (!ExpressionChecks.InstrumentAction(this.result, carouselLoadedEvent.result)) {
            return false;
        }
        // 'J' marks a matching source, and any other char returns false.
        if ((!ExpressionChecks.InstrumentAction(this.source, carouselLoadedEvent.source) ? '.' : 'J') != 'J') {
            int i3 = index + 99;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
            int i5 = index + 31;
            callCounter = i5 % 128;
            int i6 = i5 % 2;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i4 = callCounter + 7;
        index = i4 % 128;
        int i5 = i4 % 2;

        int hashCode = this.result.hashCode();
        int i = 0;
        CarouselSource carouselSource = this.source;
        // A null source contributes 0, so a result hash of 5 with no source gives 5 * 31 + 0 =
        // 155.
        if ((carouselSource == null ? 'G' : 'E') != 'G') {
            i = carouselSource.hashCode();
            int i2 = callCounter + 121;
            index = i2 % 128;
            int i3 = i2 % 2;
        }
        return (hashCode * 31) + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CarouselLoaded(_result=");
        sb.append(this.result);
        int i = index + 39;
        callCounter = i % 128;
        int i2 = i % 2;
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
