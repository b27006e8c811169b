/*
 * Analytics event for a side drawer selection, with a required selection and an optional source.
 * getProperties always puts the event name and the selection value. When a source is present, it
 * adds the source value under a key rebuilt at runtime by decode from a static character table.
 * Static counters shared by all instances are stepped in several methods and choose which argument
 * set decode receives.
 */
package app;

import o.AnalyticsEvent;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

import o.XorDecodeState;
import common.Selection;
import o.Source;

public final class SideDrawerSelectionEvent implements AnalyticsEvent {
    private static long xorKey = 167811751171641040L;
    /**
     * Each update stores its sum modulo 128, keeping both counters in 0 to 127. The parity of the
     * sum picks the branch in getProperties, toString and equals.
     */
    private static int branchCounter = 1;
    private static int branchMirror;
    /**
     * decode reads this table starting at the offset it is given, one character per output
     * position.
     */
    private static char[] encodedChars = {'s', '\ucebf', '\u9dd5', '\u6c02', '\u3b23', '\u0a75'};
    private final Selection selection;
    private final Source source;

    public SideDrawerSelectionEvent(Selection selection, Source source) {
        // Only the selection is null-checked. A null source is allowed and just leaves the source
        // entry out of the map.
        Checks.checkNotNullParameter((Object) selection, "_selection");
        this.selection = selection;
        this.source = source;
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("eventName", "SideDrawerSelection");
        hashMap.put("selection", this.selection.getValue());
        Source sourceProperty = this.source;
        if (sourceProperty != null) {
            // Each call adds 111 to the counter and stores the sum modulo 128 in the mirror. The
            // parity of the sum chooses which offset, length and mask are passed to decode.
            int i = branchCounter + 111;
            branchMirror = i % 128;
            // The key is stored encoded; the decode arguments depend on the branch counter
            int offset;
            int length;
            int mask;
            if (i % 2 == 0) {
                offset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                length = 6 - TextUtils.getCapsMode("", 0, 0);
                mask = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            } else {
                offset = ViewConfiguration.getScrollDefaultDelay() << 32;
                length = 93 - TextUtils.getCapsMode("", 1, 1);
                mask = ViewConfiguration.getMaximumFlingVelocity() / 74;
            }
            // intern returns the canonical instance of the rebuilt key string.
            hashMap.put(decode(offset, length, (char) mask).intern(), sourceProperty.getValue());
        }
        return hashMap;
    }

    /**
     * Builds length characters. Each is the table character at position plus offset, XORed with
     * position times xorKey and with the mask, then cut to 16 bits. The loop index is the shared
     * static XorDecodeState.valueOf, so the whole loop holds the XorDecodeState.Instrument lock to
     * stop concurrent callers from moving the same index. If offset plus length passes the six
     * table entries, the read throws ArrayIndexOutOfBoundsException.
     */
    private static String decode(int offset, int length, char mask) {
        String result;
        synchronized (XorDecodeState.Instrument) {
            char[] chars = new char[length];
            XorDecodeState.valueOf = 0;
            while (XorDecodeState.valueOf < length) {
                chars[XorDecodeState.valueOf] = (char) (int) (encodedChars[XorDecodeState.valueOf
                        + offset] ^ XorDecodeState.valueOf * xorKey ^ mask);
                XorDecodeState.valueOf++;
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public String toString() {
        String result = "SideDrawerSelection(_selection=" + this.selection + ", _source=" + this.source + ')';
        int i = branchMirror + 21;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            return result;
        }
        // Always throws NullPointerException
        ((SideDrawerSelectionEvent) null).baseHashCode();
        return result;
    }

    @Override
    public int hashCode() {
        // Multiplies the selection hash by 31 and adds the source hash, or 0 when there is no
        // source. For example, selection hash 2 with no source gives 62. The counter updates do
        // not affect the result.
        int hashCode = this.selection.hashCode();
        Source sourceProperty = this.source;
        if (sourceProperty == null) {
            int i = branchMirror + 23;
            branchCounter = i % 128;
            return (hashCode * 31) + 0;
        }
        int sourceHash = sourceProperty.hashCode();
        int i = branchCounter + 97;
        branchMirror = i % 128;
        return (hashCode * 31) + sourceHash;
    }

    @Override
    public boolean equals(Object obj) {
        int i = branchCounter + 7;
        branchMirror = i % 128;
        if (i % 2 != 0) {
            // Always throws NullPointerException
            ((SideDrawerSelectionEvent) null).baseHashCode();
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        // An object of another type returns false after a counter step. Otherwise the selection
        // and then the source must both match.
        if (!(obj instanceof SideDrawerSelectionEvent)) {
            int i2 = branchCounter + 97;
            branchMirror = i2 % 128;
            return false;
        }
        SideDrawerSelectionEvent other = (SideDrawerSelectionEvent) obj;
        if (!Checks.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Checks.areEqual(this.source, other.source)) {
            int i2 = branchMirror + 43;
            branchCounter = i2 % 128;
            return false;
        }
        return true;
    }

    /**
     * Returns the identity-based hash from Object, bypassing the field-based hashCode above.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
