/*
 * Holds the arguments for the user-search home screen as FlowState extras: a source string under a
 * key produced by decode, and an int flow type under FLOW_TYPE. startRNFlow reads both values back
 * through the getters. It passes them as a two-entry parameter map when starting the FindPeople
 * route on the given Activity.
 */
package com.app.dream11.social.usersearch.flowstates;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import java.io.Serializable;
import java.util.Map;

import kotlin.Pair;

import o.CharXorState;
import common.DefaultConstructorMarker;
import common.MapBuilder;
import common.NullChecks;
import common.ReactNavigator;

public final class UserSearchFlowState extends FlowState {

  // Key for decode(), set by initKeys().
  private static long keyValue;
  // Counters used by opaque predicates; the branches they guard never run.
  private static int stateIndex;
  private static int counter = 1;
  public static final String FLOW_TYPE = "flowType";
  public static final String SOURCE = "source";

  public static final Companion Companion;

  static void initKeys() {
    keyValue = -3238450046355752739L;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }

  static {
    // initKeys must set keyValue before the constructor or the getters call decode.
    initKeys();
    Companion = new Companion((byte) 0);
    stateIndex = (counter + 95) % 128;
  }

  public UserSearchFlowState(String str, int i) {
    super(FlowStates.USER_SEARCH_HOME, null, 2, null);
    NullChecks.checkNotNullParameter((Object) str, decode(new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 29803).intern());
    char[] cArr = {};
    float maxVolume = AudioTrack.getMaxVolume();
    putExtra(decode(cArr, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 29802).intern(), (Serializable) str);
    putExtra(FLOW_TYPE, (Serializable) Integer.valueOf(i));
  }

  public UserSearchFlowState(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 2 in i2 means the flow type was omitted and 2 is used: i2 = 2 with i = 5 stores 2, while
    // i2 = 0 stores 5.
    this(str, (i2 & 2) != 0 ? 2 : i);
  }

  public final String getSource() {
    int i = stateIndex + 125;
    counter = i % 128;
    String string = getString(decode(new char[]{}, 29803 - Color.alpha(0)).intern(), "");
    int i2 = counter + 115;
    stateIndex = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 71 / 0;
    }
    return string;
  }

  public final int getFlowType() {
    int i = counter + 101;
    stateIndex = i % 128;
    // Defaults to 2 when the extra is missing, the same value the defaulting constructor fills in.
    int flowType = getInt(FLOW_TYPE, 2);
    int i2 = counter + 33;
    stateIndex = i2 % 128;
    if (i2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return flowType;
  }

  public final void startRNFlow(Activity activity) {
    NullChecks.checkNotNullParameter(activity, "activity");
    ReactNavigator.startReactRoute(activity, ReactRoute.FindPeople,
        (Map) MapBuilder.mapOf(new Pair(decode(new char[]{}, 29803 - Color.red(0)).intern(), getSource()),
            new Pair(FLOW_TYPE, Integer.valueOf(getFlowType()))), 0, 4);
    counter = (stateIndex + 47) % 128;
  }

  // Decodes an obfuscated string constant.
  private static String decode(char[] cArr, int i) {
    String s;
    // seed and index are static fields of CharXorState, so the lock stops two threads from sharing
    // one loop counter.
    synchronized (CharXorState.lock) {
      CharXorState.seed = i;
      char[] cArr2 = new char[cArr.length];
      CharXorState.index = 0;
      while(CharXorState.index < cArr.length) {
        // Each char is XORed with index times seed and with keyValue, and the char cast keeps the
        // low 16 bits; at index 0 the seed term is 0, so only keyValue changes that char.
        cArr2[CharXorState.index] = (char) (int) (cArr[CharXorState.index] ^ CharXorState.index * CharXorState.seed ^ keyValue);
        CharXorState.index++;
      }
      s = new String(cArr2);
    }
    return s;
  }
}
