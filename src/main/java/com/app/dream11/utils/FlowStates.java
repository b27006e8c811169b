package com.app.dream11.utils;

import android.app.Activity;

/**
 * Every screen a flow can open. Each state names the activity that hosts it (by class name, so the
 * table does not tie the screens' modules together) and, for states with their own FlowState
 * subclass, that class. getString() is the tag used for fragments, logs and the names JS sends.
 */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER,
    ADD_BACKUPS,
    APP_UPDATE,
    BLOCKED_USERS,
    BLOCK_USER_BOTTOM_SHEET,
    CENTRALISED_HELP,
    CHAT_GROUP_LIST,
    CHAT_REACTION_USER_LISTING,
    CHAT_REACTION_VIEW_ALL,
    CHAT_SHARE_CROP_IMAGE(Activities.EDIT_IMAGE),
    CHAT_WITH_US,
    CLAN_HOME,
    CLAN_LEADERBOARD,
    CONTACT_SYNC,
    CREATE_AUTOMATIC_CONTEST,
    CREATE_GROUP_RN,
    CREATE_PRIVATE_CONTEST(Activities.REACT_HOME, "com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState"),
    CROP_IMAGE(Activities.CROP_IMAGE, "com.app.dream11.crop.CropFlowState"),
    DEEPLINK_OUTSIDE_APP(Activities.WEB_VIEWER),
    DISCOUNT_BOTTOMSHEET,
    DISCOUNT_BOTTOMSHEET_ONBOARDING,
    FAIR_PLAY_VIOLATION,
    FC_LOGIN_LOADER(Activities.FC_LOGIN_LOADER),
    FIND_PEOPLE,
    FOLLOW_FOLLOWING,
    FULL_SCREEN_IMAGE(Activities.FULL_SCREEN_IMAGE),
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS(Activities.FULL_SCREEN_IMAGE_BLOCK_SS),
    GROUP_CHAT(Activities.GROUP),
    GROUP_CHAT_BOTTOMSHEET,
    GROUP_DETAIL,
    GROUP_INVITE,
    GROUP_INVITE_POPUP,
    GROUP_LEADERBOARD_HOME,
    GROUP_SHARE,
    GROUP_SHARE_RN,
    HALL_OF_FAME_MATCHES,
    HALL_OF_FAME_WINNER_LIST,
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE,
    HELPDESK(Activities.WEB_VIEWER),
    HOME,
    JIT_WINNINGS,
    LEAGUE_LIST,
    LOGIN,
    LOGIN_SELECTION,
    MESSAGE_REQUEST_FORM,
    MISSION_LANDING,
    MY_BALANCE,
    MY_CONTESTS,
    MY_REWARDS_RN,
    MY_TRANSACTION_DETAIL,
    ON_BOARDING_ADD_NAME,
    ON_BOARDING_MATCH_CENTER,
    ONE_TO_ONE_CHAT,
    OPEN_APP,
    PROFILE_HOLDER,
    REFERRAL_REGISTRATION,
    REGISTRATION,
    REQUEST_CENTER_RN,
    RESPONSIBLE_PLAY,
    REWARDS,
    RN_HOME,
    RULES(Activities.WEB_VIEWER),
    SEASON_LONG_HOME,
    SEASON_LONG_LEAGUE_DETAIL,
    SEASON_LONG_ROUND_DETAIL,
    START_DM_RN,
    STRATEGIC_TIMEOUT_INFO,
    STREAKS,
    STREAMING_QUALITY,
    TEAM_PREVIEW_SHARED_TEAM,
    TEAM_SHARE_BOTTOM_SHEET,
    TICKET_DETAILS,
    TIER_HOME,
    UNBLOCK_USER_BOTTOM_SHEET,
    USER_SEARCH_HOME,
    VERIFICATION_RN,
    WEBVIEW(Activities.WEB_VIEWER);

    private final String parentActivityName;
    private final String flowStateClassName;

    FlowStates() {
        this(Activities.REACT_HOME, null);
    }

    FlowStates(String parentActivityName) {
        this(parentActivityName, null);
    }

    FlowStates(String parentActivityName, String flowStateClassName) {
        this.parentActivityName = parentActivityName;
        this.flowStateClassName = flowStateClassName;
    }

    public String getString() {
        return name();
    }

    /**
     * The activity that opens this state. Screens drawn by React Native open in the React home.
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getParentActivity() {
        return (Class<? extends Activity>) load(parentActivityName);
    }

    /**
     * The FlowState subclass built for this state, or null when a plain FlowState is used.
     */
    public Class<?> getFlowStateClazz() {
        return flowStateClassName == null ? null : load(flowStateClassName);
    }

    /**
     * The state for a name given by JS or a deep link: the tag or the enum name, in any case.
     * Null when nothing matches.
     */
    public static FlowStates findFlowStateFromString(String name) {
        if (name == null) {
            return null;
        }
        for (FlowStates state : values()) {
            if (state.getString().equalsIgnoreCase(name) || state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return null;
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Screen class missing: " + className, e);
        }
    }

    private static final class Activities {
        static final String REACT_HOME = "com.app.dream11.dream11.ReactHomeActivity";
        static final String WEB_VIEWER = "com.app.dream11.dream11.WebViewerActivity";
        static final String CROP_IMAGE = "com.app.dream11.crop.CropImageActivity";
        static final String EDIT_IMAGE = "com.app.dream11.chat.EditImageActivity";
        static final String GROUP = "com.app.dream11.chat.groups.GroupActivity";
        static final String FC_LOGIN_LOADER = "com.app.dream11.fclogin.FCLoginLoaderActivity";
        static final String FULL_SCREEN_IMAGE = "com.app.dream11.social.ui.FullScreenImageActivity";
        static final String FULL_SCREEN_IMAGE_BLOCK_SS = "com.app.dream11.social.ui.FullScreenImageWithBlockSSActivity";
    }
}
