// Stand-in for the Ixtelin SDK (not served): what the SDK calls back with each event of a type a
// listener registered for through SDKController.registerToEvent.
package com.ixtelin.androidsdk.core;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

public interface EventListener {
    void onEvent(BaseIxtelinEvent event);
}
