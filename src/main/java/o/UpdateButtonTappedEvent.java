/*
 * Records an update-button tap as an analytics event with four required values: active state,
 * position, source and update type. toMap turns the event into a map under fixed keys and includes
 * a nested map for the active state. One key is rebuilt at run time by decodeString, which locks a
 * shared object and walks an index array through a character table. equals, hashCode and toString
 * give value semantics over all four fields. Each of these methods also steps the static counters
 * branchSeed and branchState.
 */
package o;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class UpdateButtonTappedEvent implements AnalyticsEvent {

    /**
     * hashCode calls methods on all four fields directly, so it needs every one to be non-null.
     */
    private final UpdateActiveState _activeState;

    private final Position _position;

    private final Source _source;

    private final UpdateType _updateType;

    // Counters stepped on each call; some of their values lead into paths that throw.
    private static int branchSeed = 0;

    /**
     * toMap, hashCode and toString set this from branchSeed. Only equals reads it.
     */
    private static int branchState = 1;

    // Tells the decoder to read the char index array when the byte flag is off.
    private static boolean decodeFromChars = true;

    /**
     * Looked up by the index from the array plus or minus shift. decodeBase is then subtracted
     * from the entry to give the output char.
     */
    private static char[] decodeTable = {'\u016c', '\u0168', '\u016e', '\u016b', '\u015c', '\u015e'};

    /**
     * Subtracted from every table entry that decodeString looks up.
     */
    private static int decodeBase = 249;

    // Tells the decoder to read the byte index array.
    private static boolean decodeFromBytes = true;

    public UpdateButtonTappedEvent(final UpdateActiveState _activeState, final Position position, 
            final Source source, final UpdateType updateType) {
        super();
        // Each argument is checked under the key that names its field.
        ParameterChecks.checkParameter(_activeState, "_activeState");
        ParameterChecks.checkParameter(position, "_position");
        ParameterChecks.checkParameter(source, "_source");
        ParameterChecks.checkParameter(updateType, "_updateType");
        this._activeState = _activeState;
        this._position = position;
        this._source = source;
        this._updateType = updateType;
    }

    @Override
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put("eventName", "UpdateButtonTapped");
        map.put("activeState", this._activeState.toMap());
        map.put("position", this._position.getValue());
        // Both flags start true and no code changes them, so only the byte array is read. The
        // table has six entries, so each byte plus the shift has to land between 0 and 5. intern
        // returns the canonical String instance.
        map.put(UpdateButtonTappedEvent.decodeString(127 - TextUtils.indexOf("", "", 0), null,
            null, new byte[]{-122, -123, -124, -125, -126, -127}).intern(), this._source.getValue());
        map.put("updateType", this._updateType.getValue());
        // branchSeed is never changed here. With its starting value of 0, n is 111, which is odd,
        // so the map is returned.
        final int n = UpdateButtonTappedEvent.branchSeed + 111;
        UpdateButtonTappedEvent.branchState = n % 128;
        if (n % 2 != 0) {
            return map;
        }
        // An even counter value fails here on a null array.
        final int length = ((Object[]) null).length;
        return map;
    }

    // Rebuilds a string from a reversed index array into the decode table.
    private static String decodeString(final int shift, final char[] cData, final int[] aData, final byte[] bData) {
        // The loop index and length are static fields of the shared class, so calls must be
        // serialised to keep them from overwriting each other.
        synchronized (MessageRouterComponentPreprocessorJni.sInstance) {
            final char[] table = UpdateButtonTappedEvent.decodeTable;
            final int base = UpdateButtonTappedEvent.decodeBase;
            String s = null;
            decode:
                {
                    if (UpdateButtonTappedEvent.decodeFromBytes) {
                        // The array is read from last to first, so output char i comes from
                        // input[length-1-i]. This path adds the shift, and the other two subtract
                        // it.
                        final char[] decoded = new char[MessageRouterComponentPreprocessorJni.length = bData.length];
                        for (MessageRouterComponentPreprocessorJni.index = 0; MessageRouterComponentPreprocessorJni.index < MessageRouterComponentPreprocessorJni.length; ++MessageRouterComponentPreprocessorJni.index) {
                            decoded[MessageRouterComponentPreprocessorJni.index] = (char)(table[bData[MessageRouterComponentPreprocessorJni.length - 1 - MessageRouterComponentPreprocessorJni.index] + shift] - base);
                        }
                        s = new String(decoded);
                    }
                    else {
                        // Used only when both flags are off. Otherwise the char array is decoded.
                        if (!UpdateButtonTappedEvent.decodeFromChars) {
                            final char[] decoded = new char[MessageRouterComponentPreprocessorJni.length = aData.length];
                            for (MessageRouterComponentPreprocessorJni.index = 0; MessageRouterComponentPreprocessorJni.index < MessageRouterComponentPreprocessorJni.length; ++MessageRouterComponentPreprocessorJni.index) {
                                decoded[MessageRouterComponentPreprocessorJni.index] = (char)(table[aData[MessageRouterComponentPreprocessorJni.length - 1 - MessageRouterComponentPreprocessorJni.index] - shift] - base);
                            }
                            s = new String(decoded);
                            break decode;
                        }
                        final char[] decoded = new char[MessageRouterComponentPreprocessorJni.length = cData.length];
                        for (MessageRouterComponentPreprocessorJni.index = 0; MessageRouterComponentPreprocessorJni.index < MessageRouterComponentPreprocessorJni.length; ++MessageRouterComponentPreprocessorJni.index) {
                            decoded[MessageRouterComponentPreprocessorJni.index] = (char)(table[cData[MessageRouterComponentPreprocessorJni.length - 1 - MessageRouterComponentPreprocessorJni.index] - shift] - base);
                        }
                        s = new String(decoded);
                    }
                }
            return s;
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Example from a fresh state: entry sets branchState to 119. If o is this, branchSeed
        // becomes (119+59)%128 = 50, and a later toMap then gets n = 161.
        final int entry = UpdateButtonTappedEvent.branchSeed + 119;
        UpdateButtonTappedEvent.branchState = entry % 128;
        if (this == o) {
            final int step = UpdateButtonTappedEvent.branchState + 59;
            UpdateButtonTappedEvent.branchSeed = step % 128;
            return true;
        }
        if (!(o instanceof UpdateButtonTappedEvent)) {
            final int step = UpdateButtonTappedEvent.branchState + 13;
            UpdateButtonTappedEvent.branchSeed = step % 128;
            return false;
        }
        final UpdateButtonTappedEvent updateButtonTappedEvent = (UpdateButtonTappedEvent)o;
        // Fields are compared in this order: active state, position, source, type. The first
        // mismatch returns false.
        if (!ParameterChecks.areEqual(this._activeState, updateButtonTappedEvent._activeState)) {
            return false;
        }
        if (!ParameterChecks.areEqual(this._position, updateButtonTappedEvent._position)) {
            // The parity of step picks whether false is returned at once.
            final int step = UpdateButtonTappedEvent.branchState + 23;
            UpdateButtonTappedEvent.branchSeed = step % 128;
            if (step % 2 == 0) {
                return false;
            }
            // An odd counter value fails here on a null receiver.
            ((UpdateButtonTappedEvent) null).superHashCode();
            return false;
        }
        if (!ParameterChecks.areEqual(this._source, updateButtonTappedEvent._source)) {
            return false;
        }
        if (!ParameterChecks.areEqual(this._updateType, updateButtonTappedEvent._updateType)) {
            final int step = UpdateButtonTappedEvent.branchState + 5;
            UpdateButtonTappedEvent.branchSeed = step % 128;
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int entry = UpdateButtonTappedEvent.branchSeed + 5;
        UpdateButtonTappedEvent.branchState = entry % 128;
        // Uses a 31-multiplier combination. With field hashes 1, 2, 3 and 4 the result is
        // ((1*31+2)*31+3)*31+4 = 31810.
        final int hashCode = ((this._activeState.hashCode() * 31 + this._position.hashCode()) * 31
                + this._source.hashCode()) * 31 + this._updateType.hashCode();
        // Overwrites the value set on entry. Both are based on branchSeed, which this method never
        // changes.
        final int exit = UpdateButtonTappedEvent.branchSeed + 7;
        UpdateButtonTappedEvent.branchState = exit % 128;
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder append = new StringBuilder().append("UpdateButtonTapped(_activeState=").append(this._activeState).append(", _position=").append(this._position).append(", _source=").append(this._source).append(", _updateType=").append(this._updateType).append(')');
        // The counter step comes after the string is built and does not change the result.
        final int step = UpdateButtonTappedEvent.branchSeed + 65;
        UpdateButtonTappedEvent.branchState = step % 128;
        return append.toString();
    }

    /**
     * Returns the Object identity hash, ignoring the field-based hashCode above. equals is its
     * only caller.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
