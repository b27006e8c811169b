package com.ixtelin.androidsdk.plugins.realtimeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReadableMap;
import com.garmeza.react.JsSide;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.reactnativesdk.plugins.rtm.RNIxtelinRTMModule;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The RN inline-message module: a redirection goes to JS as "url"; navigation clears shown inline messages. */
@RunWith(RobolectricTestRunner.class)
public class RNIxtelinRTMModuleTest {

    private static JSONObject info(String key, String value) throws Exception {
        return new JSONObject().put("additional_info", new JSONObject().put(key, value));
    }

    @Test
    public void redirectionReachesJsAndNavigationRemovesShownInlineMessages() throws Exception {
        JsSide js = new JsSide();
        RNIxtelinRTMModule module = new RNIxtelinRTMModule(js.context);

        module.onEvent(new BaseIxtelinEvent("clt_events", "apx_redirection", info("url", "app://home")));
        assertEquals(1, js.calls.size());
        assertEquals("emit", js.calls.get(0).split(" ")[0].split("\\.")[1]);
        assertEquals("url", js.args.get(0)[0]);
        assertEquals("app://home", ((ReadableMap) js.args.get(0)[1]).getString("url"));

        FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
        View inline = new View(RuntimeEnvironment.getApplication());
        screen.addView(inline);
        UIManager.getInstance().inlineMessages.put("m1", inline);
        module.onEvent(new BaseIxtelinEvent("app_events", "inline_shown", info("id", "m1")));
        module.onEvent(new BaseIxtelinEvent("navigation_events", "Lobby", new JSONObject()));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(inline.getParent());
    }
}
