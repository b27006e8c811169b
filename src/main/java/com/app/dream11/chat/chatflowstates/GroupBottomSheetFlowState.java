/*
 * Builds the navigation state for the group chat bottom sheet by storing a round id, contest id,
 * opening screen and match status as extras on the inherited FlowState. The getters read those
 * extras back and substitute a fallback when one is missing. The companion's from rebuilds an
 * instance from any FlowState by reading the same keys, so the keys written by the constructor,
 * read by the getters and read by from must stay identical.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.ParameterChecks;
import kotlin.text.StringsKt;

public final class GroupBottomSheetFlowState extends FlowState {

  private static final String roundIdKey = "roundId";
  private static final String contestIdKey = "contestId";
  private static final String screenKey = "screen";
  private static final String status = "matchStatus";
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus) {
    super(FlowStates.GROUP_CHAT_BOTTOMSHEET, null, 2, null);
    ParameterChecks.checkNotNull(mContestId, "mContestId");
    ParameterChecks.checkNotNull(screenOpenedFrom, "screenOpenedFrom");
    ParameterChecks.checkNotNull(matchStatus, "matchStatus");
    this.putExtra("roundId", (Serializable) Integer.valueOf(roundId));
    this.putExtra("contestId", (Serializable) mContestId);
    this.putExtra("screen", (Serializable) screenOpenedFrom);
    // The enum is stored as its raw string, so getMatchStatus has to turn it back into a
    // MatchStatus through safeValueOf.
    this.putExtra("matchStatus", (Serializable) matchStatus.getRawValue());
  }

  public final int getRoundId() {
    Serializable extra = this.getExtra("roundId");
    Object value = extra;
    if (extra == null) {
      // A missing round id reads as -1, and the cast below expects any stored value to be an
      // Integer.
      value = (Serializable) Integer.valueOf(-1);
    }

    return ((Integer) value).intValue();
  }

  public final String getContestId() {
    Serializable extra = this.getExtra("contestId");
    Object value = extra;
    if (extra == null) {
      // An absent contest id reads as "-1", which is the same fallback that from uses.
      value = (Serializable) "-1";
    }

    return (String) value;
  }

  public final String getScreen() {
    Serializable extra = this.getExtra("screen");
    Object value = extra;
    if (extra == null) {
      value = (Serializable) "";
    }

    return (String) value;
  }

  public final MatchStatus getMatchStatus() {
    MatchStatus.Companion companion = MatchStatus.Companion;
    Serializable extra = this.getExtra("matchStatus");
    Object value = extra;
    if (extra == null) {
      value = (Serializable) "";
    }

    // An absent status is passed to safeValueOf as an empty string.
    return companion.safeValueOf((String) value);
  }

  public GroupBottomSheetFlowState(int roundId, String contestId, String screen, MatchStatus matchStatus, int mask, DefaultConstructorMarker marker) {
    // Each set bit of mask replaces one argument with its default: bit 1 sets roundId to -1, bit 2
    // sets contestId to "-1" and bit 4 sets screen to "". For example, mask 5 resets roundId and
    // screen but keeps contestId and matchStatus as given.
    this((mask & 1) != 0 ? -1 : roundId, (mask & 2) != 0 ? "-1" : contestId, (mask & 4) != 0 ? "" : screen, matchStatus);
  }

  public static final class Companion {
    private Companion() {
    }

    public final FlowState from(FlowState state) {
      ParameterChecks.checkNotNull(state, "state");
      String contestId = state.getString("contestId", "-1");
      // A blank contest id such as "  " is normalised to "-1", so it matches the value used when
      // the key is missing.
      if (StringsKt.isBlank((CharSequence) contestId)) {
        contestId = "-1";
      }

      int roundId = state.getInt("roundId", -1);
      // The match status is parsed from its stored raw string by safeValueOf before being passed
      // back into the main constructor.
      return (FlowState) (new GroupBottomSheetFlowState(roundId, contestId, state.getString("screen", ""), MatchStatus.Companion.safeValueOf(state.getString("matchStatus", ""))));
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
