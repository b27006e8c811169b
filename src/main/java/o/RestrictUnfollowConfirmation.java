/*
 * Analytics event with four required fields: connection status, interaction, other user ID and
 * source. getProperties maps their values under eventName and four keys, and the key for source is
 * produced at runtime by decode. decode is a 16-round block transform over pairs of ints that uses
 * cipherKey and BlockCipherState. The static counters flowState and flowCounter are read and
 * written in getProperties, equals, hashCode and toString, and all instances share them.
 */
package o;

import android.graphics.ImageFormat;

import java.util.HashMap;
import java.util.Map;
import common.EventSource;
import common.OtherUserId;

public final class RestrictUnfollowConfirmation implements AnalyticsEvent {
    private final EventSource source;

    /**
     * Eighteen ints: entries 0 to 15 feed the rounds, and 16 and 17 are XORed into the output
     * halves. decode works on a clone, so whatever reverseKey does to that copy leaves this array
     * unchanged.
     */
    private static int[] cipherKey = {553690073, -1736318814, -1654247230, -497297406, -1438023524, -2120074188,
            -658175687, 1505910699, -22042808, -403646570, -1779857703, 939488631, 827952634, -274680829, 1350850261,
            -928078798, 1155940247, 372061330};
    /**
     * The %128 updates keep both counters between 0 and 127.
     */
    private static int flowState = 1;
    private static int flowCounter = 0;

    /**
     * Every argument is required, and each is checked with its parameter name before any field is
     * assigned.
     */
    public RestrictUnfollowConfirmation(ConnectionStatus _connectionStatus, Interaction _interaction, OtherUserId _other_user_id, EventSource _source) {
        Checks.checkNotNullParameter(_connectionStatus, "_connectionStatus");
        Checks.checkNotNullParameter(_interaction, "_interaction");
        Checks.checkNotNullParameter(_other_user_id, "_other_user_id");
        Checks.checkNotNullParameter(_source, "_source");
        this.connectionStatus = _connectionStatus;
        this.interaction = _interaction;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    private final ConnectionStatus connectionStatus;

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "RestrictUnfollowConfirmation");
        map.put("connectionStatus", this.connectionStatus.getValue());
        map.put("interaction", this.interaction.getValue());
        map.put("other_user_id", this.otherUserId.getValue());
        // The length argument for decode is computed at runtime from
        // ImageFormat.getBitsPerPixel(0) plus 7, and intern returns the canonical String instance
        // for the decoded key.
        map.put(decode(new int[]{1030497066, -651970809, 1717212050, 887922007}, ImageFormat.getBitsPerPixel(0) + 7).intern(), this.source.getValue());
        // With flowCounter at 0, i is 113, so flowState becomes 113; because i is odd, the branch
        // below is skipped.
        int i = flowCounter + 113;
        flowState = i % 128;
        if (i % 2 == 0) {
            // Dereferences null on purpose, so an even counter ends in a NullPointerException
            ((RestrictUnfollowConfirmation) null).superHashCode();
        }
        return map;
    }

    /**
     * Takes encChars two ints at a time. Each int is split into high and low 16-bit chars, which
     * are rejoined into 32-bit left and right halves. The halves go through 16 rounds (XOR with
     * L[i], round function, swap), the last swap is undone, and then L[16] and L[17] are applied.
     * The result is written out as four chars.
     */
    private static String decode(int[] encChars, int keyIndex) {
        String res;
        // All working state lives in static fields of BlockCipherState, so the whole transform
        // runs under its LOCK to keep concurrent calls from mixing their blocks.
        synchronized (BlockCipherState.LOCK) {
            char[] res2 = new char[4];
            // The output holds two chars per input int. encChars needs an even length because each
            // step reads index and index + 1.
            char[] data = new char[(encChars.length << 1)];
            int[] L = (int[]) cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encChars.length) {
                res2[0] = (char) (encChars[BlockCipherState.index] >> 16);
                res2[1] = (char) encChars[BlockCipherState.index];
                res2[2] = (char) (encChars[BlockCipherState.index + 1] >> 16);
                res2[3] = (char) encChars[BlockCipherState.index + 1];
                // Because chars are unsigned, adding the low char rebuilds the original int
                // without sign extension.
                BlockCipherState.left = (res2[0] << 16) + res2[1];
                BlockCipherState.right = (res2[2] << 16) + res2[3];
                // reverseKey is applied to L here and again after the block, so it runs twice per
                // block.
                BlockCipherState.reverseKey(L);
                int tmpValuesForSwap;
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= L[i];
                    tmpValuesForSwap = BlockCipherState.roundFunction(BlockCipherState.left);
                    BlockCipherState.right ^= tmpValuesForSwap;
                    tmpValuesForSwap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = tmpValuesForSwap;
                }
                // Undoes the swap left over from the final round before the last two key words are
                // XORed in.
                tmpValuesForSwap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = tmpValuesForSwap;
                BlockCipherState.right ^= L[16];
                BlockCipherState.left ^= L[17];
                // The unsigned shift and the char casts split each half back into its high and low
                // 16 bits.
                res2[0] = (char) (BlockCipherState.left >>> 16);
                res2[1] = (char) BlockCipherState.left;
                res2[2] = (char) (BlockCipherState.right >>> 16);
                res2[3] = (char) BlockCipherState.right;
                BlockCipherState.reverseKey(L);
                data[(BlockCipherState.index << 1)] = res2[0];
                data[(BlockCipherState.index << 1) + 1] = res2[1];
                data[(BlockCipherState.index << 1) + 2] = res2[2];
                data[(BlockCipherState.index << 1) + 3] = res2[3];
                BlockCipherState.index += 2;
            }
            // Only the first keyIndex chars are kept, so keyIndex cannot exceed twice
            // encChars.length; four input ints give eight chars.
            res = new String(data, 0, keyIndex);
        }
        return res;
    }

    /**
     * Like the other three fields, this one is final and assigned only in the constructor, even
     * though it is declared among the methods.
     */
    private final Interaction interaction;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestrictUnfollowConfirmation)) {
            return false;
        }
        RestrictUnfollowConfirmation restrictUnfollowConfirmation = (RestrictUnfollowConfirmation) o;
        if (!Checks.areEqual(this.connectionStatus, restrictUnfollowConfirmation.connectionStatus)) {
            int i = flowState + 75;
            flowCounter = i % 128;
            return false;
        }
        if (!Checks.areEqual(this.interaction, restrictUnfollowConfirmation.interaction)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, restrictUnfollowConfirmation.otherUserId)) {
            int i = flowCounter + 119;
            flowState = i % 128;
            return false;
        }
        if (!Checks.areEqual(this.source, restrictUnfollowConfirmation.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = flowCounter + 87;
        flowState = i % 128;
        int hashCode = (((((this.connectionStatus.hashCode() * 31) + this.interaction.hashCode()) * 31) + this.otherUserId.hashCode()) * 31) + this.source.hashCode();
        int i2 = flowCounter + 53;
        flowState = i2 % 128;
        return hashCode;
    }

    @Override
    public String toString() {
        String result = new StringBuilder().append("RestrictUnfollowConfirmation(_connectionStatus=").append(this.connectionStatus)
                .append(", _interaction=").append(this.interaction).append(", _other_user_id=").append(this.otherUserId)
                .append(", _source=").append(this.source).append(')').toString();
        int i = flowState + 25;
        flowCounter = i % 128;
        return result;
    }

    private final OtherUserId otherUserId;

    /**
     * Returns Object's identity-based hash, bypassing the field-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
