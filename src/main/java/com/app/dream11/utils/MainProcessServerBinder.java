package com.app.dream11.utils;

import common.GroupServiceStub;
import common.Intrinsics;
import common.ServiceRegistry;

public final class MainProcessServerBinder extends GroupServiceStub.Stub {
    MainProcessServerBinder() {
    }

    @Override
    public boolean checkGroupId(String groupID) {
        // A null groupID from the caller is rejected before the registry lookup.
        Intrinsics.checkNotNullParameter(groupID, "groupID");
        return ServiceRegistry.Companion.checkGroupId(groupID);
    }
}
