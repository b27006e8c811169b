/*
 * Carries the arguments for the unblock-user bottom sheet as extras on a FlowState: a user id, a
 * user GUID, a team name and a source. The four-argument constructor null-checks the strings and
 * stores each value under a static key. The getters read the values back, with a default of -1 for
 * the id and an empty string for the others. The SOURCE key and the null-check label for the
 * source are produced at runtime by decode, which depends on the key fields that initKeys sets
 * during class loading.
 */
package com.app.dream11.social.unblockuser.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.DecodeStateHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import common.NullChecks;

public final class UnBlockUserBottomSheetFlowState extends FlowState {
  // Key material for decode(), set by initKeys().
  private static char keyChar;
  private static int keyInt;
  private static long keyValue;

  // Counters used by opaque predicates; the branches they guard never run.
  private static int counter = 1;
  private static int stateIndex;

  public static final Companion Companion;
  private static final String USER_ID;
  private static final String GUID;
  private static final String SOURCE;
  private static final String TEAM_NAME;

  static void initKeys() {
    keyInt = 0;
    keyValue = -1170475736871601305L;
    keyChar = '\0';
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }

  static {
    // Must run before any decode call below, because decode mixes keyValue, keyInt and keyChar
    // into every output char.
    initKeys();
    Companion = new Companion((byte) 0);
    USER_ID = "userId";
    GUID = "";
    // The SOURCE extra key is built once here, so the constructor and getSource use the same key.
    SOURCE = decode(new char[]{}, (char) (TextUtils.getTrimmedLength("") + 42964), new char[]{}, ViewConfiguration.getDoubleTapTimeout() >> 16, new char[]{}).intern();
    TEAM_NAME = "teamName";
    stateIndex = (counter + 33) % 128;
  }

  public UnBlockUserBottomSheetFlowState(int i, String str, String str2, String str3, int i2,
      DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 4 in i2 marks teamName as omitted: with i2 = 4 the team name is stored as an empty
    // string, and with i2 = 0 str2 is kept.
    this(i, str, (i2 & 4) != 0 ? "" : str2, str3);
  }

  public UnBlockUserBottomSheetFlowState(int i, String str, String str2, String str3) {
    super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
    NullChecks.checkNotNullParameter((Object) str, "userGuid");
    NullChecks.checkNotNullParameter((Object) str2, "teamName");
    NullChecks.checkNotNullParameter((Object) str3, decode(new char[]{}, (char) (42964 - TextUtils.getTrimmedLength("")), new char[]{}, KeyEvent.getDeadChar(0, 0), new char[]{}).intern());
    // The id is boxed as an Integer so getInt can read it back; getUserId returns -1 if no id was
    // stored.
    putExtra(USER_ID, (Serializable) Integer.valueOf(i));
    putExtra(GUID, (Serializable) str);
    putExtra(TEAM_NAME, (Serializable) str2);
    putExtra(SOURCE, (Serializable) str3);
  }

  public final int getUserId() {
    int i = counter + 85;
    stateIndex = i % 128;
    int userId = getInt(USER_ID, -1);
    if (i % 2 != 0) {
      ((Object) null).hashCode();
    }
    return userId;
  }

  public final String getGUid() {
    int i = stateIndex + 49;
    counter = i % 128;
    String string = getString(GUID, "");
    if (i % 2 == 0) {
      ((Object) null).hashCode();
    }
    counter = (stateIndex + 1) % 128;
    return string;
  }

  public final String getTeamName() {
    int i = counter + 113;
    stateIndex = i % 128;
    String string = getString(TEAM_NAME, "");
    int i2 = stateIndex + 39;
    counter = i2 % 128;
    if (i2 % 2 == 0) {
      int i3 = 6 / 0;
    }
    return string;
  }

  public final String getSource() {
    int i = counter + 99;
    stateIndex = i % 128;
    String string = getString(SOURCE, "");
    int i2 = counter + 3;
    stateIndex = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 70 / 0;
    }
    return string;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] cArr, char c, char[] cArr2, int i, char[] cArr3) {
    char[] cArr4;
    // index and current are static fields of DecodeStateHolder, so the lock keeps concurrent
    // decodes from overwriting each other's loop state.
    synchronized (DecodeStateHolder.lock) {
      // Both seed arrays are cloned before they are changed, so the caller's arrays stay as they
      // were passed.
      char[] cArr5 = (char[]) cArr2.clone();
      char[] cArr6 = (char[]) cArr.clone();
      cArr5[0] = (char) (cArr5[0] ^ c);
      cArr6[2] = (char) (cArr6[2] + i);
      char[] cArr7 = new char[cArr3.length];
      DecodeStateHolder.index = 0;
      while(DecodeStateHolder.index < cArr3.length) {
        int i2 = (DecodeStateHolder.index + 2) % 4;
        int i3 = (DecodeStateHolder.index + 3) % 4;
        DecodeStateHolder.current = (char) ((cArr5[DecodeStateHolder.index % 4] * 32718 + cArr6[i2]) % 65535);
        cArr6[i3] = (char) ((cArr5[i3] * 32718 + cArr6[i2]) / 65535);
        cArr5[i3] = DecodeStateHolder.current;
        // Each output char is the updated state value XORed with the input char and the three key
        // fields, then narrowed to 16 bits by the char cast.
        cArr7[DecodeStateHolder.index] = (char) (int) (cArr5[i3] ^ cArr3[DecodeStateHolder.index] ^ keyValue ^ keyInt ^ keyChar);
        DecodeStateHolder.index++;
      }
      cArr4 = cArr7;
    }
    return new String(cArr4);
  }
}
