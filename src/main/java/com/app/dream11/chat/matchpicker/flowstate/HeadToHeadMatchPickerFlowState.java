/*
 * Carries the arguments of the head-to-head match picker flow as keyed extras held by the
 * FlowState base class. A caller either uses the full constructor, which checks four arguments,
 * writes every extra and fixes the contest type to HEAD_TO_HEAD, or uses the empty constructor and
 * later calls putAllExtras to fill the same keys from a map. The typed getters read those extras
 * back, passing an empty string or -1 as the fallback for most keys. Writers and readers must use
 * the same key constants.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import o.ArgChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.NumberArgs;

public final class HeadToHeadMatchPickerFlowState extends FlowState {
  private static final long STRING_KEY = 3818012782665335103L;
  private static final char[] ENCODED_CHARS = {'s', '\u0150', '\u020b', '\u03cf', '\u049f', '\u065e'};

  public static final Companion Companion = new Companion();

  /**
   * The key for the source extra is built once at class load from the character table by decode,
   * then interned.
   */
  private static final String SOURCE = decode(0, 6, (char) 0).intern();

  private static final String CHANNEL_URL = "channelUrl";

  private static final String TITLE = "title";

  private static final String CONTEST_SIZE = "contestSize";

  private static final String CONTEST_NAME = "contestName";

  private static final String ENTRY_FEE = "entryFee";

  private static final String ROUND_MESSAGE = "roundMessage";

  private static final String USER_GUID = "userGuid";

  private static final String CONNECTION_STATUS = "connectionStatus";

  private static final String FIRST_MESSAGE = "firstMessage";

  private static final String MY_USER_ID = "myUserId";

  private static final String OPP_USER_ID = "oppUserId";

  private static final String REQUEST_ACTION_TYPE = "requestActionType";

  private static final String CREATE_CONTEST_TYPE = "createContestType";

  public static final String TOUR_ID = "tourId";

  public static final String ROUND_ID = "roundId";

  public static final String MATCH_NAME = "matchName";

  public static final String MATCH_STATUS = "matchStatus";

  public static final String START_TIME = "startTime";

  public static final String SLUG = "slug";

  private static final String PARENT_CONTEST_ID = "parentContestId";

  /**
   * The stored key is spelled parentRoundId, so any map given to putAllExtras must use that
   * spelling.
   */
  private static final String PARENT_MATCH_ID = "parentRoundId";

  private static final String PARENT_SITE = "parentSite";

  private static final String CONTEST_CREATION_TYPE = "contestCreationType";

  /**
   * Creates the state under HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE with no extras. The full
   * constructor chains here first, and a bare instance needs putAllExtras before its getters
   * return stored values.
   */
  public HeadToHeadMatchPickerFlowState() {
    super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE, null, 2, null);
  }

  public HeadToHeadMatchPickerFlowState(
          String source,
          String channelUrl,
          String title,
          Integer contestSize,
          String contestName,
          Double entryFee,
          String roundMessage,
          String userGuid,
          String connectionStatus,
          String firstMessage,
          Integer myUserId,
          Integer oppUserId,
          String requestActionType,
          ContestCreationType contestCreationType) {
    this();
    // The four required arguments are checked, each under its key name, before any extra is
    // written.
    ArgChecks.requireArg(channelUrl, CHANNEL_URL);
    ArgChecks.requireArg(title, TITLE);
    ArgChecks.requireArg(requestActionType, REQUEST_ACTION_TYPE);
    ArgChecks.requireArg(contestCreationType, CONTEST_CREATION_TYPE);
    putExtra(SOURCE, source);
    putExtra(CHANNEL_URL, channelUrl);
    putExtra(TITLE, title);
    putExtra(CONTEST_SIZE, contestSize);
    putExtra(CONTEST_NAME, contestName);
    putExtra(ENTRY_FEE, entryFee);
    putExtra(ROUND_MESSAGE, roundMessage);
    putExtra(USER_GUID, userGuid);
    putExtra(CONNECTION_STATUS, connectionStatus);
    putExtra(FIRST_MESSAGE, firstMessage);
    putExtra(MY_USER_ID, myUserId);
    putExtra(OPP_USER_ID, oppUserId);
    putExtra(REQUEST_ACTION_TYPE, requestActionType);
    // The constructor always stores HEAD_TO_HEAD here, whatever the arguments; only putAllExtras
    // can store another value.
    putExtra(CREATE_CONTEST_TYPE, "HEAD_TO_HEAD");
    // The enum is stored by its constant's name as plain text, and getContestCreationType turns it
    // back with valueOf.
    putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
  }

  public HeadToHeadMatchPickerFlowState(
          String source,
          String channelUrl,
          String title,
          Integer contestSize,
          String contestName,
          Double entryFee,
          String roundMessage,
          String userGuid,
          String connectionStatus,
          String firstMessage,
          Integer myUserId,
          Integer oppUserId,
          String requestActionType,
          ContestCreationType contestCreationType,
          int $mask0,
          DefaultConstructorMarker $marker) {
    // Each set bit of $mask0 replaces the argument at that bit's position with a default, counting
    // source as bit 0. Bit 1 sets channelUrl to "", bit 2 sets title to "", bit 3 sets contestSize
    // to null and bit 13 (0x2000) sets contestCreationType to DM_CHAT. For example, $mask0 =
    // 0x2006 gives an empty channelUrl and title and DM_CHAT, and all other arguments pass through
    // unchanged. Other bits have no effect.
    this(
            source,
            (($mask0 & 2) != 0) ? "" : channelUrl,
            (($mask0 & 4) != 0) ? "" : title,
            (($mask0 & 8) != 0) ? null : contestSize,
            contestName,
            entryFee,
            roundMessage,
            userGuid,
            connectionStatus,
            firstMessage,
            myUserId,
            oppUserId,
            requestActionType,
            (($mask0 & 0x2000) != 0) ? ContestCreationType.DM_CHAT : contestCreationType);
  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getChannelURL() {
    return getString(CHANNEL_URL, "");
  }

  public final String getTitle() {
    return getString(TITLE, "");
  }

  /**
   * The -1 fallback matches the -1 default that putAllExtras passes to NumberArgs.intOrDefault.
   */
  public final int getContestSize() {
    return getInt(CONTEST_SIZE, -1);
  }

  public final String getContestName() {
    return getString(CONTEST_NAME, "");
  }

  public final Double getEntryFee() {
    // Returns null rather than 0.0 when the key is missing or its stored value is null, so callers
    // can tell an absent fee from a zero fee.
    return containsKey(ENTRY_FEE) && getExtra(ENTRY_FEE) != null ? getDouble(ENTRY_FEE) : null;
  }

  public final String getRoundMessage() {
    return getString(ROUND_MESSAGE, "");
  }

  public final String getUserGuid() {
    return getString(USER_GUID, "");
  }

  /**
   * Unlike most string getters, this one and the request and create-type getters below pass no
   * fallback.
   */
  public final String getConnectionStatus() {
    return getString(CONNECTION_STATUS);
  }

  public final String getFirstMessage() {
    return getString(FIRST_MESSAGE, "");
  }

  public final int getMyUserId() {
    return getInt(MY_USER_ID, -1);
  }

  public final int getOppUserId() {
    return getInt(OPP_USER_ID, -1);
  }

  public final String getRequestActionType() {
    return getString(REQUEST_ACTION_TYPE);
  }

  public final String getCreateContestType() {
    return getString(CREATE_CONTEST_TYPE);
  }

  public final ContestCreationType getContestCreationType() {
    // Enum.valueOf throws IllegalArgumentException when the stored text names no
    // ContestCreationType constant, and NullPointerException when it is null. This key must
    // therefore hold text written by name().
    return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
  }

  @Override public void putAllExtras(Map<String, Serializable> args) {
    ArgChecks.requireArg(args, "args");
    // The core keys are written even when they are absent from args: Map.get then yields null, and
    // that null goes to putExtra.
    putExtra(SOURCE, args.get(SOURCE));
    Serializable defaultValue = args.get(CHANNEL_URL);
    // When channelUrl or title is missing or null, it falls back to an empty string, the same
    // value that the masked constructor and their getters use.
    if (defaultValue == null) {
      defaultValue = "";
    }
    putExtra(CHANNEL_URL, defaultValue);
    Serializable defaultValue2 = args.get(TITLE);
    if (defaultValue2 == null) {
      defaultValue2 = "";
    }
    putExtra(TITLE, defaultValue2);
    putExtra(CONTEST_SIZE, NumberArgs.intOrDefault(args.get(CONTEST_SIZE), -1));
    putExtra(CONTEST_NAME, args.get(CONTEST_NAME));
    putExtra(ENTRY_FEE, args.get(ENTRY_FEE));
    putExtra(ROUND_MESSAGE, args.get(ROUND_MESSAGE));
    putExtra(USER_GUID, args.get(USER_GUID));
    putExtra(CONNECTION_STATUS, args.get(CONNECTION_STATUS));
    putExtra(FIRST_MESSAGE, args.get(FIRST_MESSAGE));
    putExtra(MY_USER_ID, NumberArgs.intOrDefault(args.get(MY_USER_ID), -1));
    putExtra(OPP_USER_ID, NumberArgs.intOrDefault(args.get(OPP_USER_ID), -1));
    putExtra(REQUEST_ACTION_TYPE, args.get(REQUEST_ACTION_TYPE));
    putExtra(CREATE_CONTEST_TYPE, args.get(CREATE_CONTEST_TYPE));
    // Match and parent keys are copied only when present, so an absent key leaves any extra
    // already held untouched. A key mapped explicitly to null still passes containsKey and is
    // written.
    if (args.containsKey(TOUR_ID)) {
      putExtra(TOUR_ID, args.get(TOUR_ID));
    }
    if (args.containsKey(ROUND_ID)) {
      putExtra(ROUND_ID, args.get(ROUND_ID));
    }
    if (args.containsKey(MATCH_NAME)) {
      putExtra(MATCH_NAME, args.get(MATCH_NAME));
    }
    if (args.containsKey(MATCH_STATUS)) {
      putExtra(MATCH_STATUS, args.get(MATCH_STATUS));
    }
    if (args.containsKey(START_TIME)) {
      putExtra(START_TIME, args.get(START_TIME));
    }
    if (args.containsKey(SLUG)) {
      putExtra(SLUG, args.get(SLUG));
    }
    if (args.containsKey(PARENT_CONTEST_ID)) {
      putExtra(PARENT_CONTEST_ID, args.get(PARENT_CONTEST_ID));
    }
    if (args.containsKey(PARENT_MATCH_ID)) {
      putExtra(PARENT_MATCH_ID, args.get(PARENT_MATCH_ID));
    }
    if (args.containsKey(PARENT_SITE)) {
      putExtra(PARENT_SITE, args.get(PARENT_SITE));
    }
    if (args.containsKey(CONTEST_CREATION_TYPE)) {
      putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
    }
  }

  /** Decodes {@code length} characters of the encoded table, starting at {@code offset}. */
  private static String decode(int offset, int length, char mask) {
    char[] chars = new char[length];
    for (int index = 0; index < length; index++) {
      // Character i is table[offset + i] XOR (i * STRING_KEY) XOR mask, narrowed to 16 bits.
      // offset + length must not exceed the table's six entries, which the only call (0, 6) covers
      // exactly.
      chars[index] = (char) (int) (ENCODED_CHARS[index + offset] ^ index * STRING_KEY ^ mask);
    }
    return new String(chars);
  }

  /**
   * Holds no members. The static Companion field is its only instance, because the constructor is
   * private.
   */
  public static final class Companion {
    private Companion() {
    }
  }
}
