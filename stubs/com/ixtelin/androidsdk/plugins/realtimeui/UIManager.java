// Stand-in for the Ixtelin SDK (not served): its real-time UI manager, holding the inline message
// views it has put on screen by message id; removeMessage takes one off its parent.
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class UIManager {
    private static final UIManager INSTANCE = new UIManager();

    /** Inline messages on screen, by id. */
    final Map<String, View> inlineMessages = new HashMap<>();

    private UIManager() {
    }

    public static UIManager getInstance() {
        return INSTANCE;
    }

    public void removeMessage(String screenName, String id) {
        View view = inlineMessages.remove(id);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
