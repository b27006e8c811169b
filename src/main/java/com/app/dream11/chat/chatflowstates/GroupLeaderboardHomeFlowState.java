/*
 * Carries a group id and a source value as extras for the group leaderboard home screen. The group
 * id is stored under the plain key "groupId". The source is stored under a key that decode builds
 * at runtime, and getSource builds its lookup key with its own decode call, so both calls must
 * produce the same text for the value to be found. The static counter fields are rewritten modulo
 * 128 by the helpers and getters, while the values returned come from the extras.
 */
package com.app.dream11.chat.chatflowstates;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.ConstructorMarker;
import o.ParameterChecks;
import o.StringDecodeState;

public final class GroupLeaderboardHomeFlowState extends FlowState {
   private static int counter = 1;
   /**
    * Subtracted from every character in decode after the shift has been added.
    */
   private static int seed = 92;
   /**
    * Together with counter, this is rewritten on each helper or getter call, and the modulo 128
    * keeps it in the range 0 to 127. For example, counter 1 plus 107 gives 108.
    */
   private static int lastState;
   private final String GROUP_ID;
   private final String SOURCE;

   public GroupLeaderboardHomeFlowState(String groupId, String source) {
      super(FlowStates.GROUP_LEADERBOARD_HOME, null, 2, null);
      ParameterChecks.checkNotNull(groupId, "groupId");
      int length = 5 - TextUtils.indexOf("", '0', 0, 0);
      char[] chars = {};
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      long threadTime = SystemClock.currentThreadTimeMillis();
      // The parameter name given to the null check is produced by decode at runtime instead of
      // being a literal.
      ParameterChecks.checkNotNull(source, decode(false, length, chars,
            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 200,
            threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1).intern());
      // GROUP_ID holds the same literal key that putExtra and getGroupId use.
      this.GROUP_ID = "groupId";
      long sourceThreadTime = SystemClock.currentThreadTimeMillis();
      // SOURCE is decoded and interned once for each instance.
      this.SOURCE = decode(false, (sourceThreadTime < -1L ? -1 : sourceThreadTime == -1L ? 0 : 1) + 5,
            new char[]{}, TextUtils.indexOf("", "", 0) + 201,
            ExpandableListView.getPackedPositionType(0L) + 1).intern();
      this.putExtra("groupId", (Serializable) groupId);
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // The source is stored under a key decoded here, and getSource decodes its own key with
      // separate arguments, so the two argument sets must give the same string.
      this.putExtra(decode(false, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6,
            new char[]{}, KeyEvent.keyCodeFromString("") + 201,
            1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), (Serializable) source);
   }

   public GroupLeaderboardHomeFlowState(String groupId, String source, int mask, ConstructorMarker marker) {
      // Defaults are resolved by the helpers before delegating, because the main constructor
      // rejects a null group id or source.
      this(defaultGroupId(groupId, mask), defaultSource(source, mask));
   }

   public GroupLeaderboardHomeFlowState() {
      // Mask 3 sets both bits, so this instance carries an empty group id and an empty source.
      this((String) null, (String) null, 3, (ConstructorMarker) null);
   }

   // Replaces the group id with "" when bit 1 of the mask marks it as omitted.
   private static String defaultGroupId(String groupId, int mask) {
      if ((mask & 1) != 0) {
         int next = counter + 107;
         lastState = next % 128;
         groupId = "";
      }
      return groupId;
   }

   // Replaces the source with "" when bit 2 of the mask marks it as omitted.
   private static String defaultSource(String source, int mask) {
      if ((mask & 2) != 0) {
         int next = counter + 125;
         lastState = next % 128;
         if (next % 2 != 0) {
            int length = ((Object[]) null).length;
         }
         source = "";
      }
      return source;
   }

   public final String getGroupId() {
      int next = lastState + 95;
      counter = next % 128;
      // Returns "" when no group id extra is present.
      String groupId = this.getString("groupId", "");
      int after = counter + 15;
      lastState = after % 128;
      return groupId;
   }

   public final String getSource() {
      int next = lastState + 87;
      counter = next % 128;
      String source = this.getString(decode(false, 6 - KeyEvent.normalizeMetaState(0), new char[]{},
            201 - Color.blue(0), (ViewConfiguration.getPressedStateDuration() >> 16) + 1).intern(), "");
      int after = lastState + 15;
      counter = after % 128;
      if (after % 2 != 0) {
         return source;
      }
      int fault = 74 / 0;
      return source;
   }

   // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
   private static String decode(boolean reverse, int length, char[] chars, int shift, int rotation) {
      String result;
      // Every call shares the index fields in StringDecodeState, so the lock keeps concurrent
      // decodes from overwriting each other's position.
      synchronized (StringDecodeState.lock) {
         char[] decoded = new char[length];
         StringDecodeState.index = 0;
         while (StringDecodeState.index < length) {
            StringDecodeState.current = chars[StringDecodeState.index];
            // Each output character is the input plus shift minus seed, wrapped to 16 bits by the
            // char cast. For example, input 100 with shift 201 and seed 92 gives 209.
            decoded[StringDecodeState.index] = (char) (StringDecodeState.current + shift);
            decoded[StringDecodeState.index] -= seed;
            StringDecodeState.index++;
         }
         // Rotation moves the first rotation characters to the end, so length 5 with rotation 2
         // turns "abcde" into "cdeab". Rotation must not exceed length.
         if (rotation > 0) {
            StringDecodeState.offset = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - StringDecodeState.offset, StringDecodeState.offset);
            System.arraycopy(copy, StringDecodeState.offset, decoded, 0, length - StringDecodeState.offset);
         }
         // Reversal runs after rotation, so in that example "cdeab" becomes "baedc".
         if (reverse) {
            char[] reversed = new char[length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < length) {
               reversed[StringDecodeState.index] = decoded[length - StringDecodeState.index - 1];
               StringDecodeState.index++;
            }
            decoded = reversed;
         }
         result = new String(decoded);
      }
      return result;
   }
}
