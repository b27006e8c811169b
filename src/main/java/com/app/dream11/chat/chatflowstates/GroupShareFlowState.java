/*
 * Extends the shared chat flow state with a group URL for the share screen and adds a source
 * extra. getSource reads the extra through sourceKey, which the constructor decodes, while the
 * putExtra key comes from a separate decode call, so the two must yield the same text. decode
 * produces a character stream from a multiply-with-carry generator seeded by its arguments and
 * XORs that stream into the input characters.
 */
package com.app.dream11.chat.chatflowstates;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.DecodeStateHolder;
import o.ParameterChecks;

public final class GroupShareFlowState extends BaseChatFlowState {
   /**
    * XORed into every decoded character, together with xorKey and xorChar.
    */
   private static long longKey = 1246078939065870105L;
   /**
    * Kept per instance so getSource looks up the key that was decoded at construction.
    */
   private final String sourceKey;
   private static int counter;
   private static int lastCounter = 1;
   private static char xorChar;
   private static int xorKey;

   public GroupShareFlowState(String groupUrl, String source) {
      super(groupUrl, FlowStates.GROUP_SHARE, null, null, 12, null);
      ParameterChecks.checkNotNull(groupUrl, "groupUrl");
      ParameterChecks.checkNotNull(source, decode(new char[]{},
            (char) (TextUtils.lastIndexOf("", '0', 0) + 58543),
            new char[]{},
            new char[]{}, ViewConfiguration.getScrollDefaultDelay() >> 16).intern());
      char[] carrySeed = {};
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      this.sourceKey = decode(carrySeed, (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 58542),
            new char[]{},
            new char[]{}, ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
      char[] keyCarrySeed = {};
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      this.putExtra(decode(keyCarrySeed, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 58543),
            new char[]{},
            new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8).intern(), (Serializable) source);
   }

   public final String getSource() {
      // A missing extra comes back as null here, and the branch below replaces it with "".
      String source = this.getString(this.sourceKey);
      if (source == null) {
         int next = counter + 105;
         lastCounter = next % 128;
         if (next % 2 == 0) {
            int fault = 14 / 0;
         }
         source = "";
      }
      int after = counter + 45;
      lastCounter = after % 128;
      if (after % 2 == 0) {
         int length = ((Object[]) null).length;
         return source;
      }
      return source;
   }

   // Decodes an obfuscated string with a rolling multiply-and-carry key stream.
   private static String decode(char[] carrySeed, char xorSeed, char[] encoded, char[] stateSeed, int shift) {
      String result;
      // Shared index and temp fields on DecodeStateHolder make the lock necessary, because without
      // it concurrent calls would interleave their positions.
      synchronized (DecodeStateHolder.lock) {
         // The seeds are cloned so the caller's arrays stay unchanged and the shift added to
         // carry[2] does not build up across calls. Both arrays need at least four elements,
         // because indexes up to 3 are read.
         char[] state = (char[]) stateSeed.clone();
         char[] carry = (char[]) carrySeed.clone();
         state[0] = (char) (xorSeed ^ state[0]);
         carry[2] += (char) shift;
         int length = encoded.length;
         char[] decoded = new char[length];
         DecodeStateHolder.index = 0;
         while (DecodeStateHolder.index < length) {
            // For position i, state word i%4 and carry word (i+2)%4 produce the next value, which
            // is written into slot (i+3)%4. For example, i=0 reads state[0] and carry[2] and
            // writes slot 3.
            int carryIndex = (DecodeStateHolder.index + 2) % 4;
            int stateIndex = (DecodeStateHolder.index + 3) % 4;
            DecodeStateHolder.temp = (char) ((state[DecodeStateHolder.index % 4] * 32718
                  + carry[carryIndex]) % 65535);
            // The new carry is the quotient from the word in the slot about to be overwritten,
            // state[(i+3)%4], rather than from the word used to compute temp.
            carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
            state[stateIndex] = DecodeStateHolder.temp;
            int position = DecodeStateHolder.index;
            char encodedChar = encoded[DecodeStateHolder.index];
            // The output character is the fresh state word XORed with the input character and the
            // three static keys, truncated to 16 bits.
            decoded[position] = (char) (int) (state[stateIndex] ^ encodedChar ^ longKey ^ xorKey ^ xorChar);
            DecodeStateHolder.index++;
         }
         result = new String(decoded);
      }
      return result;
   }
}
