package com.garmeza.feature.react;

/** The routes of the React Native navigator that native screens open by name. */
public enum ReactRoute {
    BottomTabs,
    CentralisedHelp,
    ContactSync,
    DMChatWindow,
    FindPeople,
    GLmultiTour,
    GROUP_LEADERBOARD_DETAIL,
    GroupChatWindow,
    Head,
    MultiTourBottomSheet,
    MyBalance,
    MyTransactionDetail,
    PreLogin,
    ShareGroupInvite,
    TicketDetails,
    TierDetails,
    UserPicker
}
