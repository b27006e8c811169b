package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import java.util.List;

import o.ReactHostImpl;

/** The launcher and the flow dispatch of the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ReactHomeActivityTest {

    /**
     * The launcher intent opens ReactHomeActivity. Starting it runs BaseActivity's start up to the
     * React Native host: the application builds it on that first request (common.AppInitializer
     * through o.ReactNativeInitializer), keeps it, and the activity's React delegate shows its root
     * view on the host's instance manager.
     */
    @Test
    public void launcherOpensReactHomeOnTheReactHostTheStartBuilds() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals(ReactHomeActivity.class.getName(), found.get(0).activityInfo.name);
        DreamApplication app = DreamApplication.getInstance();
        assertNull(app.getRootComponent());

        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, launcher).setup().get();

        assertTrue(app.getRootComponent() instanceof ReactHostImpl);
        ViewGroup content = home.findViewById(android.R.id.content);
        ShadowView.dump(content);
        ReactRootView root = (ReactRootView) content.getChildAt(0);
        assertSame(app.getRootComponent().getReactNativeHost().getReactInstanceManager(),
                root.getReactInstanceManager());
    }

    /**
     * A screen's intent extras reach its React root component as its initial props, which JS reads
     * at start (BaseActivity's delegate, the first commit's app.IntentLaunchOptionsDelegate); an
     * extra JS can't take, such as the flow state object, is left out.
     */
    @Test
    public void aScreensIntentExtrasAreItsReactRootsInitialProps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReactHomeActivity.class)
                .putExtra("url", "http://127.0.0.1/contactus/")
                .putExtra("Flow_State", new FlowState(FlowStates.WEBVIEW));

        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class, intent).setup().get();

        ViewGroup content = home.findViewById(android.R.id.content);
        Bundle props = ((ReactRootView) content.getChildAt(0)).getAppProperties();
        assertEquals("http://127.0.0.1/contactus/", props.getString("url"));
        assertFalse(props.containsKey("Flow_State"));
    }

    /**
     * A dark-mode switch or a screen-size change reaches the running home screen (React Native's
     * activity hands it to JS) instead of destroying it and starting the React app over in a new one.
     */
    @Test
    public void aConfigurationChangeKeepsTheRunningHomeScreen() {
        ActivityController<ReactHomeActivity> controller = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        ReactHomeActivity home = controller.get();
        // the device's configuration changes (the activity's own resources carry the app locale)
        Configuration changed = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        changed.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        changed.screenWidthDp += 100;

        assertSame(home, controller.configurationChange(changed).get());
    }

    /** A requested WEBVIEW flow starts its screen, WebViewerActivity, with the state and extras. */
    @Test
    public void webviewFlowOpensWebViewerActivity() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        state.putExtra("url", "http://127.0.0.1/contactus/");

        home.performFlowOperation(state);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/contactus/", started.getStringExtra("url"));
        FlowState delivered = (FlowState) started.getSerializableExtra("Flow_State");
        assertEquals(FlowStates.WEBVIEW, delivered.getFlowState());
    }

    /** Every flow state's screen is declared in the manifest, so a started flow finds its activity. */
    @Test
    public void everyFlowStateScreenIsDeclared() {
        Context context = RuntimeEnvironment.getApplication();
        for (FlowStates state : FlowStates.values()) {
            Intent intent = new Intent(context, state.getParentActivity());
            assertNotNull(state.name(), context.getPackageManager().resolveActivity(intent, 0));
        }
    }

    /**
     * A flow that switches the game on a leaderboard keeps a game the games config lists (the
     * service graph's game config service, as stored in the settings) and falls back to game "1" only
     * for one it does not list.
     */
    @Test
    public void leaderboardGameSwitchKeepsAGameTheConfigLists() {
        DreamApplication.getInstance().getSettings()
                .putString("game_config_new", "[{\"gameId\":\"2\",\"wlsSlug\":\"football\"}]");
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();
        home.appController.setScreenName("LeaderboardFragment");
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        state.putExtra("launchData", "{\"gameID\":\"2\"}");
        try {
            home.performFlowOperation(state);

            assertEquals("2", home.appController.getCurrentGameId());
            assertEquals(Boolean.TRUE, state.getExtras().get(BaseActivity.IS_GAME_CHANGED));
        } finally {
            home.appController.setCurrentGameId("1");
            home.appController.setScreenName("");
        }
    }

    /** A screen takes the language the user picked in the app (JS keeps it in the settings as app_language). */
    @Test
    public void aScreenTakesTheLanguagePickedInTheApp() {
        DreamApplication.getInstance().getSettings().putString("app_language", "hi");

        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        assertEquals("hi", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * A web page opened with no title of its own shows the web viewer's default title, "Web page",
     * in its toolbar rather than an empty one. (Its url is empty, as DeeplinkHandler gives a WEBVIEW
     * link without one: a non-empty url goes through the screen's hidden-string decode.)
     */
    @Test
    public void aWebPageOpenedWithoutATitleShowsTheDefaultTitle() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();
        FlowState state = new FlowState(FlowStates.WEBVIEW);
        state.putExtra("url", "");
        home.performFlowOperation(state);

        WebViewerActivity page = Robolectric.buildActivity(WebViewerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals(page.getString(com.app.dream11Pro.R.string.title_activity_web_viewer),
                page.getToolBarTitle().getText().toString());
    }
}
