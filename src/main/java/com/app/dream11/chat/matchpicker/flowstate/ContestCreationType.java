package com.app.dream11.chat.matchpicker.flowstate;

/** Where a contest is created from: the private-contest pages or a one-to-one chat. */
public enum ContestCreationType {
    PRIVATE_CONTEST,
    DM_CHAT
}
