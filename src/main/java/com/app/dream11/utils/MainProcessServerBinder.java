package com.app.dream11.utils;

import common.GroupServiceStub;
import common.Intrinsics;
import shared.ChatNotificationChecker;

public final class MainProcessServerBinder extends GroupServiceStub.Stub {
    MainProcessServerBinder() {
    }

    @Override
    public boolean checkGroupId(String groupID) {
        // A null groupID from the caller is rejected before the foreground screen is asked.
        Intrinsics.checkNotNullParameter(groupID, "groupID");
        return ChatNotificationChecker.Companion.shouldShowChatNotification(groupID);
    }
}
