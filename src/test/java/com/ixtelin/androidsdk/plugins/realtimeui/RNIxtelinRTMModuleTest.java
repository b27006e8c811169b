/*
 * Tests how the React Native inline-message module turns SDK events into JavaScript calls and view
 * removals, using a JsSide to record what reaches JavaScript. The first test feeds events straight
 * into the module's onEvent; the second sends them through SDKController.publish after a full host
 * resume, pause, destroy and resume cycle, so only a module still registered after that cycle can
 * act on them. Both tests register a view under the id "m1", send an inline_shown event for it and
 * then a navigation event, and expect the view to lose its parent. Because SDKController and
 * UIManager are singletons that outlive a test, the teardown removes the module and the stored
 * inline views.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReadableMap;
import com.garmeza.react.JsSide;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.reactnativesdk.plugins.rtm.RNIxtelinRTMModule;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The RN inline-message module: a redirection goes to JS as "url"; navigation clears shown inline messages. */
@RunWith(RobolectricTestRunner.class)
public class RNIxtelinRTMModuleTest {

    /**
     * Kept in a field so the teardown can deregister the instance each test made.
     */
    private RNIxtelinRTMModule module;

    @After
    public void forgetModule() {
        // the SDK's controller outlives a test: its listeners and shown views go with it
        for (String type : new String[]{"app_events", "navigation_events", "clt_events"}) {
            // Removes the module from each of the three event types named above, so later tests
            // don't deliver events to a stale module.
            SDKController.getInstance().deregisterFromEvent(type, module);
        }
        // Drops the "m1" view this test stored, so it is not visible to the next test.
        UIManager.getInstance().inlineMessages.clear();
    }

    private static JSONObject info(String key, String value) throws Exception {
        // Wraps the pair under "additional_info"; for example info("id", "m1") gives
        // {"additional_info":{"id":"m1"}}.
        return new JSONObject().put("additional_info", new JSONObject().put(key, value));
    }

    @Test
    public void redirectionReachesJsAndNavigationRemovesShownInlineMessages() throws Exception {
        JsSide js = new JsSide();
        module = new RNIxtelinRTMModule(js.context);

        module.onEvent(new BaseIxtelinEvent("clt_events", "apx_redirection", info("url", "app://home")));
        assertEquals(1, js.calls.size());
        // Takes the recorded call's text before its first space, then the second dot-separated
        // piece of that text. A record starting "x.emit " yields "emit"; a record starting "emit"
        // alone has no second piece and throws.
        assertEquals("emit", js.calls.get(0).split(" ")[0].split("\\.")[1]);
        assertEquals("url", js.args.get(0)[0]);
        // The second argument is the map sent to JavaScript, and its "url" entry must carry the
        // redirection's address.
        assertEquals("app://home", ((ReadableMap) js.args.get(0)[1]).getString("url"));

        FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
        View inline = new View(RuntimeEnvironment.getApplication());
        // Gives the view a parent, so a null parent afterwards shows that it was removed.
        screen.addView(inline);
        UIManager.getInstance().inlineMessages.put("m1", inline);
        module.onEvent(new BaseIxtelinEvent("app_events", "inline_shown", info("id", "m1")));
        module.onEvent(new BaseIxtelinEvent("navigation_events", "Lobby", new JSONObject()));
        // Runs the work the events posted to the main looper before the parent is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(inline.getParent());
    }

    @Test
    public void aHomeScreenOpenedAgainStillRemovesShownInlineMessagesOnNavigation() throws Exception {
        JsSide js = new JsSide();
        module = new RNIxtelinRTMModule(js.context);
        // the user backs out of the app and opens it again: the React instance and its modules
        // stay, and its context tells them of each host as the instance manager does
        js.context.onHostResume(Robolectric.buildActivity(ReactHomeActivity.class).get());
        js.context.onHostPause();
        js.context.onHostDestroy();
        js.context.onHostResume(Robolectric.buildActivity(ReactHomeActivity.class).get());

        FrameLayout screen = new FrameLayout(RuntimeEnvironment.getApplication());
        View inline = new View(RuntimeEnvironment.getApplication());
        screen.addView(inline);
        UIManager.getInstance().inlineMessages.put("m1", inline);
        // Publishing through the controller, not calling onEvent, is what tests delivery after the
        // host was destroyed and resumed.
        SDKController.getInstance().publish(new BaseIxtelinEvent("app_events", "inline_shown", info("id", "m1")));
        SDKController.getInstance().publish(new BaseIxtelinEvent("navigation_events", "Lobby", new JSONObject()));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(inline.getParent());
    }
}
