/*
 * Builds the property map for a group-creation analytics event from five typed values held as
 * final fields. toEventProperties always writes the event name, noOfChannels, noOfGroups and
 * source, and writes leagueId and roundStatus only when they are non-null; the source key comes
 * from decodeString. equals, hashCode and toString each use all five fields in the same order.
 * Most methods also step the two static counters, which every instance shares.
 */
package o;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

public final class GroupCreationInitiated implements AnalyticsEventModel {
    private final LeagueId leagueId;
    private final NoOfChannels noOfChannels;
    private final NoOfGroups noOfGroups;
    private final RoundStatus roundStatus;
    private final Source source;
    /**
     * The four keys feed every round of decodeString, A and B in one half-step and C and D in the
     * other.
     */
    private static char cipherKeyA = '\ua9b6';
    /**
     * guardIndex and stateIndex are written only as a sum modulo 128, so they stay in 0 to 127.
     */
    private static int guardIndex = 1;
    private static char cipherKeyB = '\u4b91';
    private static char cipherKeyC = '\u6703';
    private static char cipherKeyD = '\uee65';
    private static int stateIndex = 0;

    /**
     * Only the three named arguments go to ExpressionChecks.InstrumentAction; leagueId and
     * roundStatus are the two fields that later code checks for null.
     */
    public GroupCreationInitiated(LeagueId leagueId, NoOfChannels noOfChannels, NoOfGroups noOfGroups, RoundStatus roundStatus, Source source) {
        ExpressionChecks.InstrumentAction(noOfChannels, "_noOfChannels");
        ExpressionChecks.InstrumentAction(noOfGroups, "_noOfGroups");
        ExpressionChecks.InstrumentAction(source, "_source");
        this.leagueId = leagueId;
        this.noOfChannels = noOfChannels;
        this.noOfGroups = noOfGroups;
        this.roundStatus = roundStatus;
        this.source = source;
    }

    @Override  // o.AnalyticsEventModel
    public Map<String, Object> toEventProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupCreationInitiated");
        LeagueId leagueId = this.leagueId;
        if (leagueId != null) {
            int counter = guardIndex + 83;
            stateIndex = counter % 128;
            map.put("leagueId", leagueId.getValue());
            if (counter % 2 != 0) {
                // deliberately throws a NullPointerException on an odd counter
                int length = ((Object[]) null).length;
            }
        }
        map.put("noOfChannels", this.noOfChannels.getValue());
        map.put("noOfGroups", this.noOfGroups.getValue());
        RoundStatus roundStatus = this.roundStatus;
        if (roundStatus != null) {
            int counter = stateIndex + 33;
            guardIndex = counter % 128;
            map.put("roundStatus", roundStatus.getValue());
            if (counter % 2 == 0) {
                // deliberately throws an ArithmeticException on an even counter
                int quotient = 41 / 0;
            }
        }
        // The decoded key is interned, so each call puts the same String instance as the key for
        // source.
        String key = GroupCreationInitiated.decodeString(new char[]{}, 5 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        map.put(key, this.source.getValue());
        int counter = stateIndex + 101;
        guardIndex = counter % 128;
        if (counter % 2 == 0) {
            // deliberately throws a NullPointerException on an even counter
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Decodes two chars per step into a new array and returns its first length chars, so encoded
     * must have an even length.
     */
    private static String decodeString(char[] encoded, int length) {
        String s;
        // The loop index is the static ViewParentCompat.values, so the lock on
        // ViewParentCompat.$values keeps two decodes from moving the same index.
        synchronized(ViewParentCompat.$values) {
            char[] decoded = new char[encoded.length];
            ViewParentCompat.values = 0;
            char[] block = new char[2];
            while(ViewParentCompat.values < encoded.length) {
                block[0] = encoded[ViewParentCompat.values];
                block[1] = encoded[ViewParentCompat.values + 1];
                int sum = 0xE390;
                // Each of the 16 rounds subtracts a shifted and key-mixed copy of one char from
                // the other, then lowers sum by 40503.
                for(int round = 0; round < 16; ++round) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + GroupCreationInitiated.cipherKeyB ^ (block[0] >>> 5) + GroupCreationInitiated.cipherKeyA;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + GroupCreationInitiated.cipherKeyD ^ (block[1] >>> 5) + GroupCreationInitiated.cipherKeyC;
                    sum -= 40503;
                }
                decoded[ViewParentCompat.values] = block[0];
                decoded[ViewParentCompat.values + 1] = block[1];
                ViewParentCompat.values += 2;
            }
            s = new String(decoded, 0, length);
        }
        return s;
    }

    @Override
    public boolean equals(Object object) {
        int counter = guardIndex + 113;
        stateIndex = counter % 128;
        if (this == object) {
            counter = guardIndex + 123;
            stateIndex = counter % 128;
            counter = guardIndex + 89;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                // deliberately throws a NullPointerException on an odd counter
                ((GroupCreationInitiated) null).superHashCode();
            }
            return true;
        }
        if (!(object instanceof GroupCreationInitiated)) {
            counter = stateIndex + 101;
            guardIndex = counter % 128;
            counter = stateIndex + 63;
            guardIndex = counter % 128;
            return false;
        }
        GroupCreationInitiated other = (GroupCreationInitiated) object;
        // Fields are compared in declaration order with the two-argument
        // ExpressionChecks.InstrumentAction, and the first false result returns false.
        if (!ExpressionChecks.InstrumentAction(this.leagueId, other.leagueId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.noOfChannels, other.noOfChannels)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.noOfGroups, other.noOfGroups)) {
            counter = guardIndex + 53;
            stateIndex = counter % 128;
            return false;
        }
        if (ExpressionChecks.InstrumentAction(this.roundStatus, other.roundStatus)) {
            return ExpressionChecks.InstrumentAction(this.source, other.source);
        }
        counter = stateIndex + 59;
        guardIndex = counter % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int counter = stateIndex + 77;
        guardIndex = counter % 128;
        LeagueId leagueId = this.leagueId;
        int leagueHash;
        if (leagueId == null) {
            counter = guardIndex + 15;
            stateIndex = counter % 128;
            leagueHash = 0;
        } else {
            leagueHash = leagueId.hashCode();
            counter = stateIndex + 99;
            guardIndex = counter % 128;
        }
        // Folds the hashes with 31 in field order, with a null roundStatus counting as 0. With all
        // five hashes equal to 1 this gives 32, 993, 30784 and then 954305.
        int result = ((leagueHash * 31 + this.noOfChannels.hashCode()) * 31 + this.noOfGroups.hashCode()) * 31
                + (this.roundStatus != null ? this.roundStatus.hashCode() : 0);
        return result * 31 + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Fields appear under their constructor parameter names, in declaration order.
        String result = new StringBuilder("GroupCreationInitiated(_leagueId=").append(this.leagueId).append(", _noOfChannels=").append(this.noOfChannels).append(", _noOfGroups=").append(this.noOfGroups).append(", _roundStatus=").append(this.roundStatus).append(", _source=").append(this.source).append(')').toString();
        int counter = guardIndex + 47;
        stateIndex = counter % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
