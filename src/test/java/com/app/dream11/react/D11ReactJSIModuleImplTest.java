package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.PaymentResult;
import com.alralin.ui.onboarding.WalletOnboardingActivity;
import com.app.dream11.chat.ChatNotificationHelper;
import com.app.dream11.chat.ConnectionEvent;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.garmeza.react.JsSide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigBackend;
import com.sun.net.httpserver.HttpServer;

import common.EventQueue;
import kotlin.Unit;
import o.ActivityResultHolder;
import o.AlraLinAnalytics;
import o.AppHolder;
import shared.FlowBackStack;
import common.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The JSI module's storage getters as the C++ side's host functions call them: values JS stores
 * come back with their type, the language keys answer with the stored language, and the game
 * config comes back as the games list with the user's game selected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class D11ReactJSIModuleImplTest {

    private final D11ReactJSIModuleImpl module =
            new D11ReactJSIModuleImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** The wallet account's result and flow-end callbacks are static: dropped so no later test runs them. */
    @After
    public void dropTheWalletAccountsCallbacks() {
        ActivityResultHolder.setCallback((request, result, data) -> Unit.INSTANCE);
        FlowBackStack.INSTANCE.setCallback(() -> { });
        FlowBackStack.INSTANCE.pop();
    }

    /** The chats' notification history is kept in a store that outlives a test. */
    @After
    public void clearStoredChats() {
        ChatNotificationHelper.clearNotifications(DreamApplication.getInstance());
    }

    @Test
    public void valuesJsStoresComeBackWithTheirType() {
        module.setValueFromLocalStorage("coins", "number", "42");
        module.setValueFromLocalStorage("onboarded", "boolean", "true");
        module.setValueFromLocalStorage("team", "string", "Lions");
        DreamApplication.getInstance().getSettings().putString("app_language", "hi");

        assertEquals(42, module.getValueFromLocalStorage("coins", "number", "0"));
        assertEquals(true, module.getValueFromLocalStorage("onboarded", "boolean", "false"));
        assertEquals("Lions", module.getValueFromLocalStorage("team", "string", ""));
        assertEquals("none", module.getValueFromLocalStorage("missing", "string", "none"));
        assertEquals("hi", module.getValueFromLocalStorage("app_language", "string", "en"));
    }

    @Test
    public void gameConfigComesBackAsTheGamesWithTheCurrentOneSelected() throws Exception {
        Settings settings = DreamApplication.getInstance().getSettings();
        settings.putString("game_config_new", "[{\"wlsId\":\"1\",\"wlsSlug\":\"cricket\",\"gameName\":\"Cricket\"},"
                + "{\"wlsId\":\"2\",\"wlsSlug\":\"football\",\"gameName\":\"Football\",\"dreamTeamEnabled\":true}]");
        settings.putString("current_game", "football");

        JSONArray games = new JSONArray((String) module.getValueFromLocalStorage("game_config_new", "string", "[]"));

        assertEquals(2, games.length());
        JSONObject football = games.getJSONObject(1);
        assertEquals("2", football.getString("id"));
        assertEquals("football", football.getString("slug"));
        assertEquals(true, football.getBoolean("isSelected"));
        assertEquals(true, football.getBoolean("isDreamTeamEnabled"));
        assertEquals(false, games.getJSONObject(0).getBoolean("isSelected"));
        assertEquals("Football", module.getValueFromLocalStorage("current_game", "string", ""));
    }

    /**
     * JS asks which game a link is on: a link naming its game in its second path segment gives that game's id and
     * slug; a link naming no game comes back with the game the user is on, as the first commit's
     * DeeplinkHandler.getGameId reads it.
     */
    @Test
    public void aLinksGameComesBackFromItsSecondPathSegmentOrElseTheCurrentGame() {
        Settings settings = DreamApplication.getInstance().getSettings();
        settings.putString("game_config_new", "[{\"wlsId\":\"1\",\"wlsSlug\":\"cricket\"},{\"wlsId\":\"2\",\"wlsSlug\":\"football\"}]");
        settings.putString("current_game", "cricket");

        HashMap<String, Serializable> game = module.fetchSlugAndGameIdFromUri("https://www.sampleapp.example/leagues/football/12");
        assertEquals("2", game.get("gameId"));
        assertEquals("football", game.get("slug"));

        HashMap<String, Serializable> current = module.fetchSlugAndGameIdFromUri("https://www.sampleapp.example/my-matches");
        assertEquals("1", current.get("gameId"));
        assertEquals("cricket", current.get("slug"));
    }

    /** JS's startFlow("WEBVIEW") starts the screen that flow state names, with the state and props. */
    @Test
    public void startFlowOpensTheScreenOfItsFlowState() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("url", "http://127.0.0.1/help/");

        new D11ReactJSIModuleImpl(context).startFlow("WEBVIEW", props);

        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/help/", started.getStringExtra("url"));
        assertEquals(FlowStates.WEBVIEW, ((FlowState) started.getSerializableExtra("Flow_State")).getFlowState());
    }

    /** JS's startFlow with a name no flow state has starts nothing and throws nothing, as the first commit's StartFlowAction leaves it. */
    @Test
    public void startFlowWithANameNoFlowStateHasStartsNothing() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);

        new D11ReactJSIModuleImpl(context).startFlow("NO_SUCH_FLOW", new HashMap<>());

        assertEquals(null, shadowOf(current).getNextStartedActivity());
    }

    /** JS's startFlow("DEEPLINK") opens the screen its link names, as the first commit's StartFlowAction hands it to redirectToDeepLink. */
    @Test
    public void aDeepLinkJsStartsAsAFlowOpensTheScreenItNames() throws InterruptedException {
        assertDeepLinkOpensTheWebViewer(new HashMap<>());
    }

    /** A deep link whose props hold a null value still opens the screen it names. */
    @Test
    public void aDeepLinkWithANullPropOpensTheScreenItNames() throws InterruptedException {
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("source", null);
        assertDeepLinkOpensTheWebViewer(props);
    }

    /** JS's startFlow("DEEPLINK") with these props and the web page's url opens WebViewerActivity. */
    private static void assertDeepLinkOpensTheWebViewer(HashMap<String, Serializable> props) throws InterruptedException {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);
        props.put("url", "sampleapp://webview?url=http%3A%2F%2F127.0.0.1%2Frules%2F");

        new D11ReactJSIModuleImpl(context).startFlow("DEEPLINK", props);

        Intent started = shadowOf(current).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && started == null; ) {
            Thread.sleep(20);
            started = shadowOf(current).getNextStartedActivity();
        }
        assertEquals(WebViewerActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    /** JS's startFlow for a screen React draws (CONTACT_SYNC) opens its route (ContactSync) in the home screen, as StartFlowAction asks ReactFlowRouter first. */
    @Test
    public void startFlowToAReactScreenOpensItsRouteInTheHomeScreen() throws Exception {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JsSide js = new JsSide().asTheAppsCurrentContext();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(home);
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("source", "chat");

        new D11ReactJSIModuleImpl(context).startFlow("CONTACT_SYNC", props);

        assertEquals(null, shadowOf(home).getNextStartedActivity());
        ReadableMap event = null;
        for (Object[] call : js.args) {
            if ("navigate".equals(call[0])) {
                event = (ReadableMap) call[1];
            }
        }
        assertTrue(js.calls.toString(), event != null);
        assertEquals("ContactSync", event.getString("route"));
        assertEquals("chat", event.getMap("params").getString("source"));
    }

    /** JS's startFlow props clearTask and shouldCloseSelf: the screen opens in a cleared task and the asking screen closes, as StartFlowAction reads them. */
    @Test
    public void startFlowClearsTheTaskAndClosesTheAskingScreenWhenJsSaysSo() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("url", "http://127.0.0.1/help/");
        props.put("clearTask", true);
        props.put("shouldCloseSelf", true);

        new D11ReactJSIModuleImpl(context).startFlow("WEBVIEW", props);

        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, shadowOf(current).getNextStartedActivity().getFlags() & cleared);
        assertTrue("the asking screen stayed open", current.isFinishing());
    }

    /** JS's triggerFromNative tells the home screen which chat window is in focus; that group's pushes are not shown. */
    @Test
    public void triggerFromNativeTellsTheHomeScreenWhichChatWindowIsInFocus() {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(home);
        D11ReactJSIModuleImpl jsi = new D11ReactJSIModuleImpl(context);
        HashMap<String, Serializable> focus = new HashMap<>();
        focus.put("groupId", "group-7");

        jsi.triggerFromNative("CHAT_WINDOW_IN_FOCUS", focus);

        assertFalse(home.shouldShowChatNotification("group-7"));
        assertTrue(home.shouldShowChatNotification("group-8"));
        jsi.triggerFromNative("CHAT_WINDOW_LOST_FOCUS", new HashMap<>());
        assertTrue(home.shouldShowChatNotification("group-7"));
    }

    /** Back on the home screen goes to JS's navigator while JS's home tab is hidden, and leaves the app once JS shows it. */
    @Test
    public void backOnTheHomeScreenGoesToJsUntilItsHomeTabIsShown() throws Exception {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JsSide js = new JsSide().asTheAppsCurrentContext();
        js.context.onHostResume(home);
        D11ReactJSIModuleImpl jsi = new D11ReactJSIModuleImpl(js.context);
        HashMap<String, Serializable> tab = new HashMap<>();
        tab.put("isHomeVisible", false);
        jsi.triggerFromNative("HOME_RN_BOTTOM_TAB_FOCUSSED", tab);
        shadowOf(Looper.getMainLooper()).idle();

        home.onBackPressed();
        assertFalse(home.isFinishing());

        tab.put("isHomeVisible", true);
        jsi.triggerFromNative("HOME_RN_BOTTOM_TAB_FOCUSSED", tab);
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** JS mounts the chat list in the native chat view; the chat tab's focus events reach it and open or close its chat connection. */
    @Test
    public void chatTabFocusEventsReachTheChatListJsMounted() {
        // The chat list's loads run on io and disconnect when they end or are replaced, whenever that
        // thread runs: held here. The focus event's connect shows in the chat's connection events.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        IChatFeature chat = DreamApplication.getInstance().getFeatureManager().getChatFeature();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JsSide js = new JsSide();
        js.context.onHostResume(home);
        FrameLayout tab = new FrameLayout(home);
        home.setContentView(tab);
        NativeChatWindowViewGroupManager manager = new NativeChatWindowViewGroupManager(js.context);
        NativeFrameLayout view = manager.createView(31, new ThemedReactContext(js.context, home), null, null, null);
        // The fragment prop is set directly: this class instruments com.app.dream11.react (the JSI
        // module loads a native library), and React's reflective prop lookup may then find the
        // instrumented private copy of the setter.
        manager.setFragment(view, ChatListFragment.class.getName());
        tab.addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        D11ReactJSIModuleImpl jsi = new D11ReactJSIModuleImpl(js.context);
        TestObserver<ConnectionEvent> connections = chat.subscribeNetworkConnectionEventHandler().test();

        jsi.triggerFromNative("CHAT_TAB_IN_FOCUS", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        connections.assertValues(ConnectionEvent.CONNECTION_STARTED, ConnectionEvent.CONNECTION_SUCCESS);

        chat.connectChat().blockingFirst();
        jsi.triggerFromNative("CHAT_TAB_LOST_FOCUS", new HashMap<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isConnected());
    }

    /** JS's performAction("toggle_allow_screenshot") goes to ReactActionTask, which secures the current screen. */
    @Test
    public void toggleAllowScreenshotSecuresTheCurrentScreen() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        new Dream11ReactBridge(context);
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("shouldBlockScreenShot", true);

        new D11ReactJSIModuleImpl(context).performAction("toggle_allow_screenshot", data);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue((current.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    /** JS's performAction("initAlraLin") starts the payment SDK with the app, but only while the setting is_alralin_enabled is on. */
    @Test
    public void initAlraLinStartsThePaymentSdkOnlyWhileTheSettingIsOn() {
        DreamApplication app = DreamApplication.getInstance();
        try {
            module.performAction("initAlraLin", new HashMap<>());
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(app, AppHolder.getApplication());

            app.getSettings().putBoolean("is_alralin_enabled", true);
            module.performAction("initAlraLin", new HashMap<>());
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(app, AppHolder.getApplication());
        } finally {
            AppHolder.setApplication(null);
            AlraLinAnalytics.setInstance(null);
        }
    }

    /** A deep link to a tour's page asks the backend for the tour's next match on the game the user is on. */
    @Test
    public void aTourDeepLinkAsksForTheMatchOnTheUsersGame() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        HttpServer api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        api.start();
        System.setProperty("d11.baseUrl", "http://127.0.0.1:" + api.getAddress().getPort());
        try {
            Settings settings = DreamApplication.getInstance().getSettings();
            settings.putString("game_config_new", "[{\"wlsId\":\"1\",\"wlsSlug\":\"cricket\"},{\"wlsId\":\"2\",\"wlsSlug\":\"football\"}]");
            settings.putString("current_game", "football");
            settings.putBoolean("is_generic_url_redirection_enabled", true);

            module.redirectToDeepLink$app_proProdRelease(JavaOnlyMap.of(
                    "url", "http://127.0.0.1/webview", "tourID", 7, "genericRedirectionUrl", true));

            String body = bodies.poll(60, TimeUnit.SECONDS);
            assertTrue(String.valueOf(body), body != null && body.contains("\"site\":\"football\""));
        } finally {
            System.clearProperty("d11.baseUrl");
            api.stop(0);
        }
    }

    /** A deep link to a screen React draws (find_people) opens its route (FindPeople) in the home screen, with the link's query. */
    @Test
    public void aDeepLinkToAReactScreenOpensItsRouteInTheHomeScreen() throws Exception {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JsSide js = new JsSide().asTheAppsCurrentContext();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onHostResume(home);

        new D11ReactJSIModuleImpl(context).redirectToDeepLink$app_proProdRelease(
                JavaOnlyMap.of("url", "sampleapp://open/find_people?source=chat"));

        ReadableMap event = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && event == null; ) {
            for (int i = 0; i < js.args.size(); i++) {
                if ("navigate".equals(js.args.get(i)[0])) {
                    event = (ReadableMap) js.args.get(i)[1];
                }
            }
            Thread.sleep(20);
        }
        assertTrue(js.calls + " started " + shadowOf(home).getNextStartedActivity(), event != null);
        assertEquals("FindPeople", event.getString("route"));
        assertEquals("chat", event.getMap("params").getString("source"));
    }

    /** A crash JS reports goes, with its error, to the in-house tracker the start registered. */
    @Test
    public void aCrashJsReportsReachesTheInHouseEventQueue() throws Exception {
        module.sendCrashLogs("TypeError: undefined is not a function");

        EventQueue queue = ServiceFactory.getInstance().eventServicesManager.get().getEventQueue();
        long deadline = System.currentTimeMillis() + 60_000;
        NewEvents sent = null;
        while (sent == null && System.currentTimeMillis() < deadline) {
            sent = queue.getQueued().stream().filter(e -> e.getEventName().equals("REACT_NATIVE_CRASH")).findFirst().orElse(null);
            Thread.sleep(50);
        }
        assertEquals("TypeError: undefined is not a function", sent.getPropertiesMap().get("log"));
    }

    /** JS's back press with no native flow waiting tells JS to leave React Native. */
    @Test
    public void aBackPressWithNoFlowWaitingTellsJsToExit() throws Exception {
        JsSide js = new JsSide();

        new D11ReactJSIModuleImpl(js.context).handleBackPress();

        long deadline = System.currentTimeMillis() + 60_000;
        while (!Arrays.toString(js.calls.toArray()).contains("emit [ExitReactNative")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(Arrays.toString(js.calls.toArray()).contains("RCTDeviceEventEmitter.emit [ExitReactNative"));
    }

    /** JS's shop event with no experiment fetched opens the shop's page at the experiment's default link and title. */
    @Test
    public void theShopEventWithNothingFetchedOpensTheShopsDefaultPage() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);

        new D11ReactJSIModuleImpl(context).checkAngGetExternalIntent$app_proProdRelease("ALNEREN_SHOP", null);

        FlowState shop = (FlowState) shadowOf(current).getNextStartedActivity().getSerializableExtra("Flow_State");
        assertEquals("Partner Shop", shop.getString("title"));
        assertTrue(shop.getString("url"), shop.getString("url").startsWith("https://shop.example/shop?utm_source=app&"));
    }

    /** A fetched shop link whose value holds an encoded link of its own ("&" as %26) keeps it whole, the user's ids after it. */
    @Test
    public void theShopEventKeepsTheFetchedLinksEncodedValues() {
        DreamApplication.getInstance().getSettings().putString("experiment_alneren_navigation_experiment.alneren_shopwebsite_link",
                "\"https://shop.example/shop?next=%2Fcart%3Fa%3D1%26b%3D2\"");
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);

        new D11ReactJSIModuleImpl(context).checkAngGetExternalIntent$app_proProdRelease("ALNEREN_SHOP", null);

        Uri shop = Uri.parse(((FlowState) shadowOf(current).getNextStartedActivity().getSerializableExtra("Flow_State")).getString("url"));
        assertEquals("/cart?a=1&b=2", shop.getQueryParameter("next"));
        assertEquals(null, shop.getQueryParameter("b"));
        assertTrue(shop.toString(), shop.getQueryParameterNames().contains("userId"));
    }

    /** JS's companion-app event, the companion app not installed, opens the companion's page in the store. */
    @Test
    public void theCompanionEventWithTheAppMissingOpensItsStorePage() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);

        new D11ReactJSIModuleImpl(context).checkAngGetExternalIntent$app_proProdRelease("ALNEREN", null);

        assertEquals("market://details?id=com.example.companion", shadowOf(current).getNextStartedActivity().getDataString());
    }

    /** JS's startFlow("SHARE_EXTERNAL") opens the share chooser: its message, and the picture it saved in the app's cache through the app's file provider. */
    @Test
    public void anExternalShareHandsTheCachedPictureOnThroughTheFileProvider() {
        String picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "team.png").getPath();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);
        HashMap<String, Serializable> props = new HashMap<>();
        props.put("msg", "Join my team");
        props.put("resourcePath", "file:///" + picture);

        new D11ReactJSIModuleImpl(context).startFlow("SHARE_EXTERNAL", props);

        Intent send = shadowOf(current).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join my team", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.app.dream11Pro.provider", shared.getScheme() + "://" + shared.getAuthority());
        assertTrue(shared.getPath(), shared.getPath().endsWith("/team.png"));
    }

    /** A logout left pending runs when JS ends the on-boarding journey: the user's chat notifications leave the tray with the session. */
    @Test
    public void aPendingLogoutAtTheEndOfOnBoardingTakesTheUsersChatsOffTheTray() throws Exception {
        DreamApplication app = DreamApplication.getInstance();
        ChatNotificationHelper.clearNotifications(app);
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        ChatNotificationHelper.makeChatNotification(app, new JSONObject()
                .put("channel", new JSONObject().put("channel_url", "league_1").put("name", "Weekend League").put("custom_type", "GROUP").put("cover_img_url", ""))
                .put("sender", new JSONObject().put("id", "77").put("name", "Rohit").put("profile_url", ""))
                .put("message_id", "1").put("message", "Team locked?").put("custom_type", "").put("data", "").toString());
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        app.getSettings().putString("access_token", "access");
        app.getSettings().putBoolean("logout_pending", true);
        HashMap<String, Serializable> onBoarding = new HashMap<>();
        onBoarding.put("onBoardingFlag", false);
        onBoarding.put("is_from_onboard_journey", true);

        module.performAction("updateOnBoarding", onBoarding);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(DreamApplication.getAppComponent().getUserComponent().getUserSession().isUserLoggedIn());
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    /** The on-boarding JS turns on is reported back to it, but not while the config's disable_onboarding flag is on. */
    @Test
    public void onBoardingJsTurnsOnIsOffWhileTheConfigDisablesIt() {
        Settings settings = DreamApplication.getInstance().getSettings();
        HashMap<String, Serializable> onBoarding = new HashMap<>();
        onBoarding.put("onBoardingFlag", true);
        onBoarding.put("is_from_onboard_journey", false);
        module.performAction("updateOnBoarding", onBoarding);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            assertTrue(module.isOnBoarding());
            settings.putBoolean("disable_onboarding", true);
            assertFalse(module.isOnBoarding());
        } finally {
            settings.remove("disable_onboarding");
            settings.remove("shouldShowOnboarding");
        }
    }

    /** JS's performAction("createDpayWalletAccount") opens the wallet's onboarding; its answer on the home screen reaches JS as withdraw_to_wallet. */
    @Test
    public void aWalletAccountsOnboardingAnswerReachesJsAsTheWithdrawalToTheWallet() {
        ReadableMap withdrawal = withdrawalAfterOnboarding(Activity.RESULT_CANCELED,
                ExtensionsKt.getReturnIntent(null, ErrorResult.userCancelled()));
        assertFalse(withdrawal.getBoolean("isSuccess"));
        assertEquals(ErrorResult.USER_CANCELLED_CODE, withdrawal.getString("errorCode"));
    }

    /** A linked wallet's payment result reaches JS as the withdrawal's response (Gson gives the result's data as a map). */
    @Test
    public void aWalletAccountsPaymentResultReachesJsAsTheWithdrawalsResponse() {
        ReadableMap withdrawal = withdrawalAfterOnboarding(Activity.RESULT_OK, ExtensionsKt.getReturnIntent(
                new PaymentResult(1, "SUCCESS", "order-7", 250.0, "txn-7", null, null, "WALLET", "INR"), null));
        assertTrue(withdrawal.getBoolean("isSuccess"));
        String response = withdrawal.getString("response");
        assertTrue(String.valueOf(response), response != null && response.contains("\"orderId\":\"order-7\""));
    }

    private ReadableMap withdrawalAfterOnboarding(int resultCode, Intent answer) {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        JsSide js = new JsSide();
        new Dream11ReactBridge(js.context);
        js.context.onHostResume(home);
        HashMap<String, Serializable> account = new HashMap<>();
        account.put("base64", "e30");
        account.put("checkSum", "cs-1");
        account.put("firstName", "Asha");
        account.put("lastName", "Rao");
        account.put("dob", "1990-01-01");
        account.put("pan", "ABCDE1234F");
        account.put("isJITEnabled", false);

        module.performAction("createDpayWalletAccount", account);
        ShadowActivity.IntentForResult onboarding = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(WalletOnboardingActivity.class.getName(), onboarding.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(onboarding.intent, resultCode, answer);

        ReadableMap withdrawal = null;
        for (Object[] call : js.args) {
            if (call.length == 2 && "withdraw_to_wallet".equals(call[0])) {
                withdrawal = (ReadableMap) call[1];
            }
        }
        assertTrue(js.calls.toString(), withdrawal != null);
        return withdrawal;
    }

    /** JS asks whether the user gets no notifications: the device's switch for the app answers (off on a fresh Android 13 install). */
    @Test
    public void jsHearsTheAppsNotificationsAreOffOnTheDevice() {
        NotificationManager notifications = DreamApplication.getInstance().getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        assertTrue(module.isNotificationUnsubscribed());

        shadowOf(notifications).setNotificationsEnabled(true);
        assertFalse(module.isNotificationUnsubscribed());
    }

    /** JS reads a feature flag with its type: the value the fetched remote config gives it. */
    @Test
    public void aFeatureFlagJsReadsIsTheRemoteConfigsValue() {
        RemoteConfigBackend.publish("live_scores_enabled", true);
        RemoteConfigBackend.publish("live_scores_interval", 15);
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activate();
        try {
            assertEquals(true, module.getFeatureFlag("live_scores_enabled", "boolean"));
            assertEquals(15.0, module.getFeatureFlag("live_scores_interval", "number"));
        } finally {
            RemoteConfigBackend.publish("live_scores_enabled", false);
            RemoteConfigBackend.publish("live_scores_interval", 0);
            FirebaseRemoteConfig.getInstance().fetch(0);
            FirebaseRemoteConfig.getInstance().activate();
        }
    }

    /** An event JS sends reaches the registered analytics backends with its properties. */
    @Test
    public void anEventJsSendsReachesTheAnalyticsBackends() throws Exception {
        List<String> received = D11ReactNativeAttributionModuleImplTest.recordOn(EventTracker.CLEVERTAP);
        HashMap<String, Serializable> properties = new HashMap<>();
        properties.put("contest_id", "c-9");

        module.sendEvent("contest_joined", properties);

        // The backends share the event: one that runs first may add the device's properties to it.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !sentToCleverTap(received); ) {
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(received), sentToCleverTap(received));
    }

    private static boolean sentToCleverTap(List<String> received) {
        synchronized (received) {
            return received.stream().anyMatch(e -> e.startsWith("CLEVERTAP:contest_joined{") && e.contains("contest_id=c-9"));
        }
    }

    /** JS's downloadAppUpdate action downloads the app package it names through the device's download manager. */
    @Test
    public void anAppUpdateJsAsksForDownloadsItsPackage() {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(current);
        HashMap<String, Serializable> update = new HashMap<>();
        update.put("appUrl", "http://127.0.0.1:9/app-5.2.apk");

        new D11ReactJSIModuleImpl(context).performAction("downloadAppUpdate", update);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://127.0.0.1:9/app-5.2.apk", request.getUri().toString());
        assertEquals("application/vnd.android.package-archive", request.getMimeType());
    }

    /** A number below the Int range is kept as a long too, as one above it is. */
    @Test
    public void aNumberBelowTheIntRangeComesBackAsStored() {
        module.setValueFromLocalStorage("balanceDelta", "number", "-3000000000");

        assertEquals("-3000000000", module.getValueFromLocalStorage("balanceDelta", "number", "0"));
    }
}
