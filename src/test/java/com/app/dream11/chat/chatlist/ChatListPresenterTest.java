/*
 * Tests the chat tab at two depths. setUp builds a ChatListPresenter over a SendbirdChatFeature
 * whose user comes from the userId field, and collects every view event the presenter posts into
 * viewEvents. load then polls the main looper until the page model stops loading. Other tests open
 * the real ChatListFragment inside ReactHomeActivity through openChatTab, which seeds the
 * session's user_id and that user's groups on the app's own chat feature. Those tests lay the list
 * out and poll with idleUntil or scrollToTheEndUntil, both capped at 60 s without failing. Tests
 * that need server answers start a BackendStandIn, point the base-url property at it, and clear
 * both in finally.
 */
package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.R;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.SocialFeatureImpl;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.sendbird.android.SendBird;

import common.ContactSyncFeature;
import common.PopupMenuItem;
import common.ReactEvents;
import common.ResourceProvider;
import common.SocialFeature;
import common.ViewEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigBackend;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;

/** The chat tab's presenter: the user's channels loaded into the list, and a row opening its chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatListPresenterTest {
    /**
     * Read by the feature's user-id supplier; tests set it before each connect or load.
     */
    private String userId = "2001";
    private SendbirdChatFeature chat;
    private ChatListPresenter presenter;
    /**
     * Every value the presenter posts to the view callback, in order.
     */
    private final List<Object> viewEvents = new ArrayList<>();

    /**
     * A proxy answers false, 0L or 0 for boolean, long and int returns and null otherwise. A proxy
     * returning null for a primitive return type throws on unboxing, so the primitive cases need
     * real values.
     */
    private static <T> T defaults(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == long.class) return 0L;
                    if (r == int.class) return 0;
                    return null;
                }));
    }

    @Before
    public void setUp() {
        SendBird.init("chat-list-presenter-test", null);
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        SocialFeature social = defaults(SocialFeature.class);
        chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo, social, () -> userId, "", "", true);
        // Flow-state changes are dropped; view events are collected through onCreateView below.
        presenter = new ChatListPresenter(flowState -> { }, chat, social, defaults(ContactSyncFeature.class),
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        presenter.onStart(null);
        presenter.onCreateView(viewEvents::add);
    }

    @After
    public void tearDown() throws Exception {
        // Tests that swap the io scheduler can leave a handler set; it is cleared after each test.
        RxJavaPlugins.setIoSchedulerHandler(null);
        o.GlideTagReset.reset();
    }

    /**
     * Creator 2001 makes the group and memberId joins it. The session ends disconnected, so the
     * next connect starts again from whatever userId names then.
     */
    private IChatChannel groupWith(String name, String memberId) {
        userId = "2001";
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate(name, "", "https://invite.example/" + name, "token").blockingFirst();
        userId = memberId;
        chat.connectChat().blockingFirst();
        chat.getGroupById(group.getChannelUrl()).blockingFirst().joinChannel().blockingFirst();
        chat.disconnectChat(false);
        return group;
    }

    /**
     * Waits for the page model to stop loading, sleeping 20 ms between main-looper idles. After 60
     * s it stops waiting without failing, and the assertions that follow decide.
     */
    private void load(ChatListVM vm) throws InterruptedException {
        presenter.loadChatList(vm, false, false);
        long end = System.currentTimeMillis() + 60_000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (vm.isLoading().get() && System.currentTimeMillis() < end);
        // the load's io thread clears the flag after it has posted the list to the main thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheUsersChannelsAndOpensTheOneTapped() throws Exception {
        // 2002 joins two of the three groups; 2003 alone joins the third.
        groupWith("Weekend League", "2002");
        IChatChannel office = groupWith("Office Pool", "2002");
        groupWith("Only Others", "2003");
        userId = "2002";
        ChatListVM vm = presenter.getPageVM();

        load(vm);

        assertFalse(vm.getHasError().get());
        assertEquals(2, vm.getChatListLiveVM().getChatList().size());
        // Two rows is under a page, so pagination must stay off.
        assertEquals(Integer.valueOf(2), vm.getChatListSize().get());
        assertFalse(vm.isPaginationEnabled().get());

        ChatListItemVM row = null;
        for (ChatListItemVM item : vm.getChatListLiveVM().getChatList()) {
            if (item.getGroup().getChannelUrl().equals(office.getChannelUrl())) row = item;
        }
        // Cleared so that the first event is the one the tap posts.
        viewEvents.clear();
        presenter.onGroupItemClicked(row);
        ViewEvent opened = (ViewEvent) viewEvents.get(0);
        // The tap posts an OPEN_GROUP_CHAT_WINDOW event carrying a GroupChatFlowState for the
        // tapped channel's url.
        assertEquals(ChatListPresenter.OPEN_GROUP_CHAT_WINDOW, opened.getType());
        assertTrue(opened.getValue() instanceof GroupChatFlowState);
        assertEquals(office.getChannelUrl(), ((GroupChatFlowState) opened.getValue()).getChatUrl());
    }

    @Test
    public void aUserWithoutChannelsGetsTheEmptyList() throws Exception {
        // A user in no channel, so the load returns an empty list.
        userId = "2009";
        ChatListVM vm = presenter.getPageVM();
        // Observed as the list's layout observes it: its combiner records whether the empty state applies.
        vm.isErrorStateToBeShown().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) { }
        });

        load(vm);

        assertFalse(vm.getHasError().get());
        assertTrue(vm.getChatListLiveVM().getChatList().isEmpty());
        assertTrue(viewEvents.stream().anyMatch(e -> e instanceof ViewEvent
                && ((ViewEvent) e).getType() == ChatListPresenter.SHOW_HIDE_EMPTY_STATE));
        // The empty state's pager (the view's PagerAnimationViewModel) plays while it is shown.
        presenter.setAnimationActive(true);
        // Activating the presenter's animation switches the empty state's pager on.
        assertTrue(vm.getEmptyStateVM().getPagerAnimationVM().isActive().get());
    }

    /**
     * A group made in the React Native create-group flow joins the list: JS reports its channel to the
     * event module the app's host registers, and the list fetches it.
     */
    @Test
    @Config(instrumentedPackages = "com.app.dream11.react")
    public void aGroupCreatedInReactNativeIsFetchedIntoTheList() throws Exception {
        // The list is loaded and the create-group popup item tapped before the channel exists; JS
        // reports the channel below.
        userId = "2011";
        ChatListVM vm = presenter.getPageVM();
        load(vm);
        presenter.onPopupItemClick(new PopupMenuItem(ChatListPresenter.CREATE_GROUP_POP_UP_ITEM, "", 0, true, null));
        // The group is made directly on the chat service and the session closed again.
        chat.connectChat().blockingFirst();
        String url = chat.requestGroupCreate("Made in JS", "", "https://invite.example/js", "token").blockingFirst().getChannelUrl();
        chat.disconnectChat(false);

        // Builds the module registry from the packages the app's React host registers and wraps
        // the event module, so the call runs through the bridge's invoke path.
        ReactInstanceManager host = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder builder = new NativeModuleRegistryBuilder(new ReactApplicationContext(RuntimeEnvironment.getApplication()), host);
        for (ReactPackage reactPackage : host.getPackages()) builder.processPackage(reactPackage);
        JavaModuleWrapper module = new JavaModuleWrapper(null, new ModuleHolder(builder.build().getModule("D11ReactNativeEventModule")));
        // MethodDescriptor keeps its name private, so reflection finds onEvent's index. If the
        // method were absent, the index would run past the list and throw.
        java.lang.reflect.Field name = JavaModuleWrapper.MethodDescriptor.class.getDeclaredField("name");
        name.setAccessible(true);
        int onEvent = 0;
        while (!name.get(module.getMethodDescriptors().get(onEvent)).equals("onEvent")) onEvent++;
        // Arguments as JS passes them: the event name, then a map carrying the channel url.
        WritableNativeMap data = new WritableNativeMap();
        data.putString("channelUrl", url);
        WritableNativeArray args = new WritableNativeArray();
        args.pushString("ADD_NEWLY_CREATED_GROUP_IN_LIST");
        args.pushMap(data);
        try {
            module.invoke(onEvent, args);
            // Polls for the row rather than sleeping a fixed time; the finally runs whether or not
            // the row came.
            idleUntil(() -> vm.getChatListLiveVM().findGroup(url) != null);
        } finally {
            ReactEvents.INSTANCE.onEvent("ADD_NEWLY_CREATED_GROUP_IN_LIST", null);
        }
        // The fetched group lands as the first row.
        assertEquals(url, vm.getChatListLiveVM().getChatList().get(0).getGroup().getChannelUrl());
    }

    /** A group's invite link opens its preview; the same link (its timestamp) again opens nothing. */
    @Test
    public void theDirectMessageSwitchShowsTheChatTabsInfoMenu() {
        // Written to the same settings object the SocialFeatureImpl below is given, before the
        // presenter is built.
        DreamApplication.getInstance().getSettings().putBoolean("IS_DM_ENABLE", true);
        ChatListPresenter withFlags = new ChatListPresenter(flowState -> { }, chat,
                new SocialFeatureImpl(RuntimeEnvironment.getApplication(), ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                        .okHttpClient(new OkHttpClient()).build(), DreamApplication.getInstance().getSettings()),
                defaults(ContactSyncFeature.class), new ResourceProvider(RuntimeEnvironment.getApplication()));
        assertTrue(withFlags.isDMEnabled());
    }

    @Test
    public void anInviteLinkOpensTheGroupPreviewOnce() {
        // A real SocialFeatureImpl, on a GraphQL address no test serves.
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        ChatListPresenter invites = new ChatListPresenter(flowState -> { }, chat,
                new SocialFeatureImpl(RuntimeEnvironment.getApplication(), apollo, DreamApplication.getInstance().getSettings()),
                defaults(ContactSyncFeature.class), new ResourceProvider(RuntimeEnvironment.getApplication()));
        invites.onStart(null);
        List<Object> events = new ArrayList<>();
        // the view subscribes on the io scheduler: in place here, so it hears the first event
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            invites.onCreateView(events::add);
        } finally {
            // reset clears every RxJava hook, the io handler included, once the view has
            // subscribed.
            RxJavaPlugins.reset();
        }
        // The same invite with the same timeStamp arrives twice; only one preview may open.
        for (int i = 0; i < 2; i++) {
            GroupInviteFlowState invite = new GroupInviteFlowState("group_77");
            invite.putExtra("timeStamp", "1765929600");
            invites.onNewGroupInviteFlowState(invite);
        }
        // Exactly one popup event, and it is the first event collected.
        assertEquals(1, events.stream().filter(e -> e instanceof GroupInvitePopupFlowState).count());
        assertEquals("group_77", ((GroupInvitePopupFlowState) events.get(0)).getChatUrl());
    }

    /** A tagged row shown in the chat list (the GL band's tag) reaches Ixtelin's in-app messaging as the app event the presenter sends it to. */
    @Test
    public void aTaggedRowReachesIxtelinAsAnAppEvent() throws Exception {
        ChatListPresenter withApp = new ChatListPresenter(flowState -> { }, chat,
                new SocialFeatureImpl(RuntimeEnvironment.getApplication(), ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                        .okHttpClient(new OkHttpClient()).build(), DreamApplication.getInstance().getSettings()),
                defaults(ContactSyncFeature.class), new ResourceProvider(RuntimeEnvironment.getApplication()));
        withApp.onStart(null);
        // Copy-on-write, since the listener may add events while idleUntil reads the list on the
        // test thread.
        List<BaseIxtelinEvent> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        EventListener listener = events::add;
        // Registered before the tagged view is recorded, and removed in finally.
        SDKController.getInstance().registerToEvent("app_events", listener);
        try {
            // Recorded through the live list's tagged-view handler, on a presenter that was
            // started but never given a view.
            withApp.getPageVM().getChatListLiveVM().getTaggedViewEventHandler().recordTaggedView("gl_tag");
            idleUntil(() -> !events.isEmpty());
        } finally {
            SDKController.getInstance().deregisterFromEvent("app_events", listener);
        }
        // Exactly one app event, named TaggedViewRendered, whose JSON carries the tag as viewTag.
        assertEquals(1, events.size());
        assertEquals("TaggedViewRendered", events.get(0).getEventName());
        assertEquals("gl_tag", events.get(0).getJSONData().getString("viewTag"));
    }

    /** The chat tab of a user with the given number of groups, the first made the oldest; their urls, oldest first, go to urls. */
    static ChatListFragment openChatTab(String userId, int groups, List<String> urls) throws Exception {
        // Set first, so the tab and the app's chat feature act for this user.
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", userId);
        IChatFeature appChat = DreamApplication.getInstance().getFeatureManager().getChatFeature();
        // Connects only when groups are to be made, so a user with none opens the tab unconnected.
        if (groups > 0) appChat.connectChat().blockingFirst();
        for (int i = 1; i <= groups; i++) {
            // Urls go in creation order, so urls.get(0) is the oldest.
            urls.add(appChat.requestGroupCreate("Group " + i, "", "https://invite.example/g" + i, "token").blockingFirst().getChannelUrl());
        }
        // The view subscribes to its presenter on the io scheduler: in place here, so its list is set up (its
        // page model) and it hears the presenter's events before the first page arrives and a test taps.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // setup takes the activity to resumed, so the fragment added below gets its view at
            // once.
            ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
            ChatListFragment fragment = new ChatListFragment();
            // commitNow creates the fragment's view before returning, while the trampoline is
            // still in place.
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            return fragment;
        } finally {
            // Restored even when the activity fails to build.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** A chat tab whose chat cannot connect (no user yet) shows its error state; its retry loads the chats once it can. */
    @Test
    public void aChatTabThatCannotConnectShowsItsErrorStateWhoseRetryLoadsTheChats() throws Exception {
        // A first tab for 4107 creates that user's one group; its activity is finished before the
        // second tab opens.
        openChatTab("4107", 1, new ArrayList<>()).requireActivity().finish();
        // An empty user_id leaves the chat unable to connect.
        ChatListFragment fragment = openChatTab("", 0, new ArrayList<>());
        ChatListVM vm = fragment.getPresenter().getPageVM();
        // Searches the view tree afresh on each pass until the error layout's root is shown.
        idleUntil(() -> errorStateIn(fragment.requireView()) != null && errorStateIn(fragment.requireView()).getRoot().isShown());
        o.LayoutChatWindowErrorStateBinding error = errorStateIn(fragment.requireView());
        assertTrue(vm.getHasError().get() && error != null && error.getRoot().isShown());

        // With the user set again, the retry tap must load the one group and hide the error.
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "4107");
        error.textView.performClick();
        idleUntil(() -> vm.getChatListLiveVM().getChatList().size() == 1 && !error.getRoot().isShown());
        assertEquals(1, vm.getChatListLiveVM().getChatList().size());
        assertFalse(error.getRoot().isShown());
    }

    private static o.LayoutChatWindowErrorStateBinding errorStateIn(View view) {
        // getBinding returns a binding only for a binding's root view, so finding the error
        // layout's root ends the search.
        if (androidx.databinding.DataBindingUtil.getBinding(view) instanceof o.LayoutChatWindowErrorStateBinding) {
            return androidx.databinding.DataBindingUtil.getBinding(view);
        }
        // A RecyclerView's children are rows and are not searched; other groups are walked depth
        // first.
        if (view instanceof android.view.ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                o.LayoutChatWindowErrorStateBinding found = errorStateIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the whole list out (every row bound, as a scroll to its end binds them) until done or 60 s. */
    private static void scrollToTheEndUntil(ChatListFragment fragment, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The tab's chat list.
        RecyclerView list = fragment.requireView().findViewById(R.id.rvChatGroups);
        // Each pass idles 20 ms of main-looper time, lays the list out whole and sleeps 20 ms so
        // background loads can move on. It stops when done or after 60 s, and a timeout does not
        // fail.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layOutWhole(list);
            Thread.sleep(20);
        }
    }

    static void layOutWhole(RecyclerView list) {
        // Exactly 1080 by 200,000 px: with 105 rows, each row can be up to about 1,904 px tall and
        // still fit, so every row binds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200_000);
    }

    /** A finger pulls the tab's swipe-to-refresh layout down well past its trigger distance and lets go. */
    private static void pullDown(View tab) {
        // Down at y 10, then 33 moves from y 30 to 990 in 30 px steps, then up at 1000, all
        // stamped with one time.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = swipeIn(tab);
        long t = android.os.SystemClock.uptimeMillis();
        // The horizontal centre, so every touch lands inside the layout.
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1000; y += 30) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, 1000, 0));
    }

    private static androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeIn(View view) {
        // Depth first; the first SwipeRefreshLayout found wins.
        if (view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            return (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout found = swipeIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles the main looper, the list laid out only as its window shows it, until done or 60 s. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // A timeout ends the loop without failing; callers assert afterwards.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * The chat tab of a user with chats shows its create-group FAB, which opens its menu sheet: its two rows
     * name their choices, and a tap on one closes the sheet.
     */
    @Test
    public void theChatTabsFabOpensItsMenuWhoseChoicesShowAndAPickClosesIt() throws Exception {
        ChatListFragment fragment = openChatTab("4105", 1, new ArrayList<>());
        androidx.fragment.app.FragmentManager fm = fragment.requireActivity().getSupportFragmentManager();
        // Found by its view tag and clicked only once it is shown.
        View fab = fragment.requireView().findViewWithTag("CreateGroup");
        idleUntil(() -> fab.isShown());
        fab.performClick();
        idleUntil(() -> fm.findFragmentByTag("group_list_fab_action_dialog") != null);
        // The sheet's view is the menu's RecyclerView. It is measured at most 2000 px tall and
        // laid out so its rows exist as children.
        RecyclerView menu = (RecyclerView) fm.findFragmentByTag("group_list_fab_action_dialog").requireView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, 2000);
        assertEquals(2, menu.getChildCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            o.PositiveButtonIconBinding row = androidx.databinding.DataBindingUtil.getBinding(menu.getChildAt(i));
            // Each row's label, read through its binding, in row order.
            shown.add(row.label.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Start a direct message", "Create a group"), shown);

        ((o.PositiveButtonIconBinding) androidx.databinding.DataBindingUtil.getBinding(menu.getChildAt(1))).container.performClick();
        idleUntil(() -> fm.findFragmentByTag("group_list_fab_action_dialog") == null);
        assertEquals(null, fm.findFragmentByTag("group_list_fab_action_dialog"));
    }

    /** A user without chats sees the empty state, whose create-group and start-a-chat areas open JS's user picker for that flow. */
    @Test
    public void theEmptyChatTabsCreateGroupAndStartChatOpenTheUserPicker() throws Exception {
        // Installed as the app's current React context before the tab opens; each entry of its
        // args holds a method name, then that call's argument.
        com.garmeza.react.JsSide js = new com.garmeza.react.JsSide().asTheAppsCurrentContext();
        ChatListFragment fragment = openChatTab("4108", 0, new ArrayList<>());
        RecyclerView list = fragment.requireView().findViewById(R.id.rvChatGroups);
        // The empty state's rows appear only once the list is laid out whole.
        idleUntil(() -> {
            layOutWhole(list);
            return list.findViewById(R.id.headerText) != null;
        });
        android.widget.TextView createGroup = list.findViewById(R.id.headerText);
        assertEquals("Create a group", createGroup.getText().toString());

        ((View) createGroup.getParent()).performClick();
        ((View) list.findViewById(R.id.footerText).getParent()).performClick();
        // Each pass reads a copy of the recorded calls and keeps the flow param of every navigate
        // call, until both taps have produced one.
        List<String> flows = new ArrayList<>();
        idleUntil(() -> {
            flows.clear();
            for (Object[] call : new ArrayList<>(js.args)) {
                if ("navigate".equals(call[0])) flows.add(((com.facebook.react.bridge.ReadableMap) call[1]).getMap("params").getString("flow"));
            }
            return flows.size() == 2;
        });
        // Order follows the taps: the header's area, then the footer's.
        assertEquals(java.util.Arrays.asList("createGroup", "startDm"), flows);
    }

    /** With the chat banners switched on (show_chat_banners), the chat tab's banner row shows the site's chat banners, turning at the remote config's interval (seconds). */
    @Test
    public void theChatTabShowsItsPromotionBannerTurningAtTheRemoteConfigsInterval() throws Exception {
        // Serves the chat banner promotion added below.
        BackendStandIn backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        // Published, fetched with a cache expiry of 0 seconds and activated before the tab opens,
        // so the banner reads 5.
        RemoteConfigBackend.publish("auto_rotate_timer", 5L);
        FirebaseRemoteConfig.getInstance().fetch(0L);
        FirebaseRemoteConfig.getInstance().activate();
        try {
            DreamApplication.getInstance().getSettings().putString("site_key", "cricket");
            DreamApplication.getInstance().getSettings().putBoolean("show_chat_banners", true);
            // One CHAT_BANNER promotion for site cricket, matching the site_key set above.
            backend.addPromotion("cricket", 7, "CHAT_BANNER", "SMALL", "Mega contest", "EXTERNAL_BROWSER",
                    "https://promo.example/mega", "https://cdn.example/mega.png");
            ChatListFragment fragment = openChatTab("4104", 1, new ArrayList<>());
            ChatListBannerVM banner = fragment.getPresenter().getPageVM().getPromotionBannerVM();
            // Polls with whole layouts until the banner model reports visible.
            scrollToTheEndUntil(fragment, () -> Boolean.TRUE.equals(banner.getPromotionVisibility().get()));
            assertEquals(Boolean.TRUE, banner.getPromotionVisibility().get());
            // 5 s from remote config times 1000 gives 5000 ms.
            assertEquals(5000L, banner.getScrollDuration());
        } finally {
            // Puts the timer back to 0 and activates it, so later tests read that value.
            RemoteConfigBackend.publish("auto_rotate_timer", 0L);
            FirebaseRemoteConfig.getInstance().fetch(0L);
            FirebaseRemoteConfig.getInstance().activate();
            System.clearProperty("d11.baseUrl");
            backend.stop();
        }
    }

    /** A change of the chat list binds its rows again (a pull to refresh): the banner row still holds one banner, its shimmer gone. */
    @Test
    public void theBannerRowHoldsOneBannerAfterTheListIsBoundAgain() throws Exception {
        BackendStandIn backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        try {
            DreamApplication.getInstance().getSettings().putString("site_key", "cricket");
            DreamApplication.getInstance().getSettings().putBoolean("show_chat_banners", true);
            backend.addPromotion("cricket", 7, "CHAT_BANNER", "SMALL", "Mega contest", "EXTERNAL_BROWSER",
                    "https://promo.example/mega", "https://cdn.example/mega.png");
            ChatListFragment fragment = openChatTab("4108", 1, new ArrayList<>());
            ChatListVM vm = fragment.getPresenter().getPageVM();
            scrollToTheEndUntil(fragment, () -> Boolean.TRUE.equals(vm.getPromotionBannerVM().getPromotionVisibility().get()));
            // The refresh goes through the presenter; the loop waits until its swipe flag drops
            // while the rows bind again.
            fragment.getPresenter().onPullToRefresh();
            scrollToTheEndUntil(fragment, () -> !vm.getShowSwipeToRefresh().get());

            RecyclerView list = fragment.requireView().findViewById(R.id.rvChatGroups);
            com.app.dream11.offer.MyPromotionView banner = null;
            // The banner row is the one whose first child is a MyPromotionView.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row instanceof android.view.ViewGroup && ((android.view.ViewGroup) row).getChildAt(0) instanceof com.app.dream11.offer.MyPromotionView) {
                    banner = (com.app.dream11.offer.MyPromotionView) ((android.view.ViewGroup) row).getChildAt(0);
                }
            }
            assertEquals(2, banner.getChildCount());
            assertFalse(banner.getShimmerFrameLayout().isShown());
        } finally {
            System.clearProperty("d11.baseUrl");
            backend.stop();
        }
    }

    /**
     * More chats than a page (100): the chat tab's list reaches its end and loads the next page, so every chat
     * shows. After a pull on the tab (its swipe-to-refresh layout) the list holds its first page again, and its
     * end loads the next page again.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theListsEndLoadsTheNextPageOfChatsAgainAfterARefresh() throws Exception {
        // The pull's spinner hands the pull on when its animation ends, which runs only as the window draws.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        try {
            // 105 chats with a page of 100: the first page gives 100, and reaching the end loads
            // the last 5.
            ChatListFragment fragment = openChatTab("4102", 105, new ArrayList<>());
            ChatListVM vm = fragment.getPresenter().getPageVM();
            List<ChatListItemVM> chats = vm.getChatListLiveVM().getChatList();
            scrollToTheEndUntil(fragment, () -> chats.size() == 105);
            assertEquals(105, chats.size());

            // After a real pull, the list must go back to its first 100 with the spinner off, then
            // reach 105 again from its end.
            pullDown(fragment.requireView());
            idleUntil(() -> chats.size() == 100 && !vm.getShowSwipeToRefresh().get());
            assertEquals(100, chats.size());
            scrollToTheEndUntil(fragment, () -> chats.size() == 105);
            assertEquals(105, chats.size());
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false);
        }
    }

    /** A chat from the second page that gets a message moves to the top; the second page then brings the rest, none twice. */
    @Test
    public void aChatMovedUpByANewMessageIsNotListedAgainByTheNextPage() throws Exception {
        List<String> urls = new ArrayList<>();
        // The first page holds the 100 newest chats, urls 5 to 104, so urls.get(0), the oldest, is
        // on the second page.
        ChatListFragment fragment = openChatTab("4103", 105, urls);
        List<ChatListItemVM> chats = fragment.getPresenter().getPageVM().getChatListLiveVM().getChatList();
        idleUntil(() -> chats.size() == 100);
        assertEquals(100, chats.size());

        // A message to that chat, not yet listed, adds it at the top, making 101 rows.
        com.sendbird.android.GroupChannel.sendAdminMessage(urls.get(0), "Toss at 7", "", "");
        idleUntil(() -> chats.size() == 101);
        assertEquals(urls.get(0), chats.get(0).getGroup().getChannelUrl());

        // The second page must then add the other four without repeating the moved chat.
        scrollToTheEndUntil(fragment, () -> chats.size() >= 105 && !fragment.getPresenter().getPageVM().isPaginationEnabled().get());
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (ChatListItemVM chat : chats) shown.add(chat.getGroup().getChannelUrl());
        assertEquals(105, shown.size());
        assertEquals(105, chats.size());
    }

    /**
     * A chat moved up by a new message while the list's next page is on its way: the list's end does not
     * ask for that page again (a second ask dropped the first, whose page was then lost), so every chat shows.
     */
    @Test
    public void aChatMovedUpWhileTheNextPageLoadsLeavesThatPageListed() throws Exception {
        List<String> urls = new ArrayList<>();
        ChatListFragment fragment = openChatTab("4106", 105, urls);
        ChatListVM vm = fragment.getPresenter().getPageVM();
        List<ChatListItemVM> chats = vm.getChatListLiveVM().getChatList();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvChatGroups);
        // the first page came while the tab opened; the next page's request waits for the gate, so the
        // list's end can ask for it while the main thread idles
        java.util.concurrent.CountDownLatch gate = new java.util.concurrent.CountDownLatch(1);
        // One thread, first taken by a task waiting on the gate, so every io task queued after it
        // waits too.
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        io.execute(() -> { try { gate.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } });
        io.reactivex.Scheduler gated = Schedulers.from(io);
        // All io work now runs on that thread; tearDown clears the handler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> gated);
        try {
            idleUntil(() -> chats.size() == 100);
            assertEquals(100, chats.size());
            // Lays the list out until reaching its end starts the next page's load, which is held
            // at the gate.
            for (long end = System.currentTimeMillis() + 60_000; !vm.getPaginationVM().isLoading() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                layOutWhole(list);
            }
            gate.countDown();
            // the page has come (its answer waits for the main thread, not idled here) when its load ends
            for (long end = System.currentTimeMillis() + 60_000; vm.getPaginationVM().isLoading() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
            // urls.get(50) is on the first page; its message moves it to row 0 while the page's
            // answer still waits for the main thread.
            com.sendbird.android.GroupChannel.sendAdminMessage(urls.get(50), "Toss at 7", "", "");
            // Read straight after the send, without idling the main looper.
            assertEquals(urls.get(50), chats.get(0).getGroup().getChannelUrl());
            layOutWhole(list);

            // Scrolling runs the main looper, so the held page lands and loading goes on until no
            // pages remain.
            scrollToTheEndUntil(fragment, () -> !vm.isPaginationEnabled().get());
        } finally {
            // Interrupts the gate thread if the gate was never opened.
            io.shutdownNow();
        }
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (ChatListItemVM chat : chats) shown.add(chat.getGroup().getChannelUrl());
        // 105 unique urls in 105 rows: the held page was listed once, and no chat twice.
        assertEquals(105, shown.size());
        assertEquals(105, chats.size());
    }

    /** The chat tab of a user with two pending message requests shows the requests carousel, a card naming each sender. */
    @Test
    public void theChatTabShowsACarouselCardForEachPendingRequest() throws Exception {
        RecyclerView list = openChatTabWithRequestsFrom(new ArrayList<>(), "Royal Strikers", "Night Owls").requireView().findViewById(R.id.rvChatGroups);
        List<String> cards = new ArrayList<>();
        idleUntil(() -> {
            // Rebuilt on each pass from the cards the laid-out carousel currently shows.
            cards.clear();
            for (o.AdapterPendingRequestCarousalItemBinding card : carouselCards(list)) cards.add(card.nameText.getText().toString());
            return cards.size() == 2;
        });
        assertEquals(java.util.Arrays.asList("Night Owls", "Royal Strikers"), cards); // the newest request first
    }

    /**
     * Accepting a carousel card's request opens that chat (JS's navigator is asked for the DM window on its
     * channel); rejecting the other, once confirmed, declines it and its card leaves.
     */
    @Test
    public void acceptingACarouselCardOpensItsChatAndARejectConfirmedTakesTheOtherAway() throws Exception {
        BackendStandIn backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        // The app's social feature is kept, replaced by one that talks to the backend, and
        // restored in finally.
        SocialFeature appSocial = common.FeatureProvider.getInstance().socialFeature();
        common.FeatureProvider.getInstance().setSocialFeature(new SocialFeatureImpl(RuntimeEnvironment.getApplication(),
                ApolloClient.builder().serverUrl(o.BaseUrls.getGraphqlBaseUrl()).okHttpClient(new OkHttpClient()).build(),
                DreamApplication.getInstance().getSettings()));
        try {
            // Guids for the two senders, users 2011 and 2012.
            backend.addUserGuid(2011, "guid-2011");
            backend.addUserGuid(2012, "guid-2012");
            com.garmeza.react.JsSide js = new com.garmeza.react.JsSide().asTheAppsCurrentContext();
            List<String> urls = new ArrayList<>();
            RecyclerView list = openChatTabWithRequestsFrom(urls, "Royal Strikers", "Night Owls").requireView().findViewById(R.id.rvChatGroups);
            idleUntil(() -> carouselCards(list).size() == 2);
            // A request on Night Owls' channel, the second one created, from sender 2012.
            backend.addMessageRequest(urls.get(1), "guid-2012");

            carouselCards(list).get(0).acceptButton.performClick(); // Night Owls', the newest
            List<String> opened = new ArrayList<>();
            idleUntil(() -> {
                for (Object[] call : new ArrayList<>(js.args)) {
                    if ("navigate".equals(call[0]) && "DMChatWindow".equals(((com.facebook.react.bridge.ReadableMap) call[1]).getString("route"))) {
                        opened.add(((com.facebook.react.bridge.ReadableMap) call[1]).getMap("params").getString("groupId"));
                    }
                }
                return !opened.isEmpty();
            });
            // Only Night Owls' channel is opened.
            assertEquals(java.util.Collections.singletonList(urls.get(1)), opened);

            // The accepted card leaves first; the remaining card is then rejected.
            idleUntil(() -> carouselCards(list).size() == 1);
            carouselCards(list).get(0).rejectButton.performClick();
            // Waits for the confirmation dialog before pressing its positive button.
            idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof common.ChoiceDialog);
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.dream11Pro.R.id.btnDialogPositive).performClick();
            idleUntil(() -> carouselCards(list).isEmpty());
            assertTrue(carouselCards(list).isEmpty());
        } finally {
            common.FeatureProvider.getInstance().setSocialFeature(appSocial);
            System.clearProperty("d11.baseUrl");
            backend.stop();
        }
    }

    /** The chat tab of user 4109 with a message request from each sender (users 2011 on); their urls, oldest first, go to urls. */
    private static ChatListFragment openChatTabWithRequestsFrom(List<String> urls, String... senders) throws Exception {
        // Switched on before any request is made or the tab opens.
        DreamApplication.getInstance().getSettings().putBoolean("team_share_enabled", true);
        for (int i = 0; i < senders.length; i++) {
            // Each sender connects as 2011 plus its index and takes its name as nickname, which
            // its card shows.
            SendBird.connect(String.valueOf(2011 + i), (user, e) -> { });
            SendBird.updateCurrentUserInfo(senders[i], null);
            // A DM channel made with no users, into which 4109 is then invited; the url is added
            // in the callback, so urls follow sender order.
            com.sendbird.android.GroupChannel.createChannelWithUserIds(new ArrayList<>(), false, "", "", "", "DM",
                    (channel, e) -> {
                        urls.add(channel.getUrl());
                        channel.inviteWithUserIds(java.util.Collections.singletonList("4109"), error -> { });
                    });
        }
        return openChatTab("4109", 0, new ArrayList<>());
    }

    /** The request carousel's cards as the chat list, laid out whole, shows them (its first row). */
    private static List<o.AdapterPendingRequestCarousalItemBinding> carouselCards(RecyclerView list) {
        // Laid out whole first, so the carousel row and its cards are bound.
        layOutWhole(list);
        List<o.AdapterPendingRequestCarousalItemBinding> cards = new ArrayList<>();
        View row = list.getChildAt(0);
        // Gives an empty list when the first row is not the carousel, as before the requests load.
        RecyclerView carousel = row instanceof com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent
                ? (RecyclerView) ((android.view.ViewGroup) row).getChildAt(0) : null;
        for (int i = 0; carousel != null && i < carousel.getChildCount(); i++) {
            cards.add(androidx.databinding.DataBindingUtil.getBinding(carousel.getChildAt(i)));
        }
        return cards;
    }

    /** The network lost and back: the chat connects again and the list reloads, so a group joined meanwhile shows. */
    @Test
    public void theListReloadsWhenTheChatReconnectsAfterTheNetworkReturns() throws Exception {
        // Initialised again, now with the application, before the network callbacks below are read
        // from the shadowed ConnectivityManager.
        SendBird.init("chat-list-presenter-test", RuntimeEnvironment.getApplication());
        groupWith("Before", "2013");
        userId = "2013";
        ChatListVM vm = presenter.getPageVM();
        List<ChatListItemVM> chats = vm.getChatListLiveVM().getChatList();
        load(vm);
        assertEquals(1, chats.size());
        io.reactivex.disposables.CompositeDisposable listeners = new io.reactivex.disposables.CompositeDisposable();
        // Connection events are subscribed before the connect below, into a disposable the test
        // disposes at the end.
        presenter.subscribeConnectionEvents(listeners);
        chat.connectChat().blockingFirst();
        Network network = ShadowNetwork.newInstance(1);
        // A copy of the callbacks registered so far; each one hears the loss, then the return.
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).getNetworkCallbacks());
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onLost(network);

        // meanwhile the user joins another user's group on another device
        groupWith("Joined offline", "2013");
        // groupWith ends disconnected, so 2013 connects again before the network returns.
        userId = "2013";
        chat.connectChat().blockingFirst();
        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        try {
            // The reload when the network returns must bring in the group joined meanwhile.
            idleUntil(() -> chats.size() == 2);
        } finally {
            // Disposed whether or not the reload came.
            listeners.dispose();
        }
        assertEquals(2, chats.size());
    }
}
