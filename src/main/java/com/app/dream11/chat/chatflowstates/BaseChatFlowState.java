/*
 * A FlowState that carries the arguments of a chat screen in its extras. The constructor stores
 * the channel URL under "groupId" and the opening screen under "screen", and stores the route name
 * only when it is non-null. The public key constants let other code read and write the same
 * extras. getChatUrl and getScreenOpenedFrom read back from the extras rather than the fields,
 * falling back to "", and reset blanks the group id.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import o.ExpressionChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseChatFlowState extends FlowState {
    public static final String argContestChatType = "contestChatType";
    public static final String argContestId = "contestId";
    public static final String argEntryPointKey = "entryPoint";
    public static final String argGroupId = "groupId";
    public static final String argIsFromProfile = "isFromProfile";
    public static final String argIsMinimizeButton = "isMinimizeButtonVisible";
    public static final String argIsOpenGroupLeaderBoard = "isGroupLeaderboard";
    public static final String argRouteName = "routeName";
    public static final String argScreenOpenedFromKey = "screen";
    public static final String argShouldShowMenuBar = "showMenuBar";
    public static final String argShowGroupLeaderboardEntry = "showGroupLeaderboard";
    public static final Companion Companion = new Companion(null);
    private final String channelUrl;
    private final String routeName;

    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName) {
        super(flowState, null, 2, null);
        ExpressionChecks.InstrumentAction((Object) channelUrl, "channelUrl");
        ExpressionChecks.InstrumentAction(flowState, "flowState");
        ExpressionChecks.InstrumentAction((Object) screenOpenedFrom, "screenOpenedFrom");
        this.channelUrl = channelUrl;
        this.routeName = routeName;
        putExtra(argGroupId, channelUrl);
        putExtra(argScreenOpenedFromKey, screenOpenedFrom);
        // With a null routeName no "routeName" entry is written at all.
        if (routeName != null) {
            putExtra(argRouteName, routeName);
        }
    }

    // bit 4 of mask defaults screenOpenedFrom to "", bit 8 defaults routeName to null
    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName, int mask, DefaultConstructorMarker marker) {
        // Mask 12 sets both bits, so only channelUrl and flowState come from the caller.
        this(channelUrl, flowState, (mask & 4) != 0 ? "" : screenOpenedFrom, (mask & 8) != 0 ? null : routeName);
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final String getChatUrl() {
        String string = getString(argGroupId);
        return string == null ? "" : string;
    }

    public final String getScreenOpenedFrom() {
        // The value is cast to String, so a non-string stored under "screen" throws
        // ClassCastException.
        java.lang.Object extra = getExtra(argScreenOpenedFromKey);
        if (extra == null) {
            extra = "";
        }
        return (java.lang.String) extra;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void reset() {
        // Only the extra is blanked. The channelUrl field keeps its value, yet getChatUrl returns
        // "" afterwards.
        putExtra(argGroupId, "");
    }

}
