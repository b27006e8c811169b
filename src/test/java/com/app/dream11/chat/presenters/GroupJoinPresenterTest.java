/*
 * Robolectric tests of the group-invite join flow, run against a SendbirdChatFeature built in
 * setUp over a proxied SocialFeature that records every trackEvent argument. Each test signs in as
 * user 1001 and creates a group, then switches userId to 1002 and connects again, so the presenter
 * or sheet sees a group the current user has not joined. Page-view events come from the last
 * onResume callback. The sheet tests install a TestScheduler as the I/O scheduler only after that
 * setup, so the group load waits until io.triggerActions.
 */
package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.R;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.dream11.ReactHomeActivity;
import com.sendbird.android.SendBird;

import common.PageViewEvent;
import common.SocialFeature;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A group invite: the preview shows the group's members, and join opens the group window. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinPresenterTest {
    /**
     * PageViewEvents from the presenter's last onResume callback, in the order they are emitted;
     * the first entry is the member list and the last is the most recent navigation.
     */
    private final List<PageViewEvent> events = new ArrayList<>();
    /**
     * The first argument of each trackEvent call on the proxy. The list is synchronized so that
     * adds and the later stream read do not race if the calls arrive on another thread.
     */
    private final List<Object> tracked = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Read through the supplier passed to the chat feature each time it is asked, so reassigning
     * it changes who the next connectChat signs in as.
     */
    private String userId = "1001";
    private SendbirdChatFeature chat;
    /**
     * Held only so tearDown can dispose it; it stays null in tests that never call onResume.
     */
    private Disposable views;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs Rx io work on the calling thread, so blockingFirst and the presenter's
        // loads finish inline instead of on a pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SendBird.init("group-join-test", null);
        // Returns null for every method and only records trackEvent, so no analytics leave the
        // test.
        SocialFeature social = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackEvent")) tracked.add(args[0]);
                    return null;
                });
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        // The lambda reads the userId field on each call rather than capturing its current value.
        chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo, social, () -> userId, "", "", true);
    }

    @After
    public void tearDown() {
        if (views != null) views.dispose();
        // Clears every scheduler hook, including the TestScheduler that sheetWhileTheGroupLoads
        // installs, so it does not leak into the next test.
        RxJavaPlugins.reset();
    }

    @Test
    public void invitePreviewShowsMembersAndJoinOpensTheGroup() {
        // User 1001 connects and creates the group, so at this point the group has one member.
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g1", "token").blockingFirst();
        // Switching to 1002 and reconnecting makes the preview a view from outside the group,
        // which is what lets a join happen.
        userId = "1002";
        chat.connectChat().blockingFirst();

        GroupJoinPresenter presenter = new GroupJoinPresenter(chat);
        views = presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { },
                e -> events.add((PageViewEvent) e));
        presenter.onStart(new GroupInviteFlowState(group.getChannelUrl()));
        // Results posted to the main looper reach the events list only after it idles.
        ShadowLooper.idleMainLooper();

        assertEquals(GroupJoinPresenter.Companion.getMEMBER_LIST(), events.get(0).getEventType());
        // The payload holds one member, the creator 1001, because 1002 has not joined yet.
        assertEquals(1, ((List<?>) events.get(0).getPayload()).size());
        assertEquals("Weekend League", presenter.getPageVM().getGroupName());

        presenter.onJoinRequested();
        ShadowLooper.idleMainLooper();

        PageViewEvent open = events.get(events.size() - 1);
        assertEquals(GroupJoinPresenter.OPEN_GROUP_CHAT, open.getEventType());
        assertEquals(group.getChannelUrl(), ((GroupChatFlowState) open.getPayload()).getChatUrl());
        // The group is fetched again after the join, so this checks the chat's own state and not
        // only the navigation event.
        assertTrue(chat.getGroupById(group.getChannelUrl()).blockingFirst().hasUserJoinedThisGroup());
    }

    /** The chat tab hands an invite link's preview (GROUP_INVITE_POPUP) to the home screen, which shows the join sheet. */
    @Test
    public void theChatTabsInviteShowsTheJoinSheetOnTheHomeScreen() {
        // setup() takes the activity through create, start and resume so it can run flow
        // operations.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();

        home.performFlowOperation(new GroupInvitePopupFlowState("group_77"));

        // The latest dialog is the join sheet; the tv_cancel button confirms it uses that layout.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.tv_cancel));
    }
    /**
     * Installed by sheetWhileTheGroupLoads and null until then; triggerActions releases the group
     * load it holds.
     */
    private io.reactivex.schedulers.TestScheduler io;

    /** The join sheet cancelled while the group loads: the group that comes after is not tracked as a preview opened. */
    @Test
    public void aGroupThatLoadsAfterTheSheetIsCancelledIsNotTrackedAsAPreviewOpened() {
        com.app.dream11.chat.groups.GroupJoinBottomSheet sheet = sheetWhileTheGroupLoads();
        // Cancel comes first, then the held load runs, then the looper idles, so any result
        // arrives only after the sheet is gone.
        sheet.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        io.triggerActions();
        ShadowLooper.idleMainLooper();

        // The failure message prints every tracked event.
        assertTrue(tracked.toString(), tracked.stream().noneMatch(e -> e instanceof common.GroupPreviewOpenedEventBuilder));
    }

    /** While the invite's group loads, the join sheet shows its spinner and no preview to join from; then the preview, each member's tile with a picture and name. */
    @Test
    public void theJoinSheetShowsItsSpinnerAndNoJoinWhileTheGroupLoadsThenTheMembersPicturesAndNames() {
        com.app.dream11.chat.groups.GroupJoinBottomSheet sheet = sheetWhileTheGroupLoads();
        android.view.View members = sheet.findViewById(R.id.rv_invite_member_list);
        // The held load runs here, but its result reaches the view only when the main looper
        // idles, so the sheet still shows its loading state below.
        io.triggerActions();
        android.view.View content = members;
        while (androidx.databinding.DataBindingUtil.getBinding(content) == null) content = (android.view.View) content.getParent();
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(content);
        // Pending bindings are flushed so that visibility reflects the view model before it is
        // read.
        binding.executePendingBindings();

        android.widget.ProgressBar spinner = spinnerIn(binding.getRoot());
        assertTrue(spinner.isShown());
        assertFalse(members.isShown());

        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertFalse(spinner.isShown());
        assertTrue(members.isShown());
        // The RecyclerView creates no child tiles until it is measured and laid out; without this,
        // getChildAt(0) would be null.
        members.measure(0, 0);
        members.layout(0, 0, 1080, 400);
        android.view.ViewGroup tile = (android.view.ViewGroup) ((android.view.ViewGroup) members).getChildAt(0);
        assertNotNull(((android.widget.ImageView) tile.getChildAt(0)).getDrawable());
        // Child 0 of the tile is the picture and child 2 is the name, which is "Asha", the creator
        // named in sheetWhileTheGroupLoads.
        assertEquals("Asha", ((android.widget.TextView) tile.getChildAt(2)).getText().toString());
    }

    /**
     * Depth-first search that returns the first ProgressBar found in pre-order, or null if the
     * tree has none.
     */
    private static android.widget.ProgressBar spinnerIn(android.view.View view) {
        if (view instanceof android.widget.ProgressBar) return (android.widget.ProgressBar) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            android.widget.ProgressBar found = spinnerIn(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The invite's join sheet shown on the home screen, the group's load held on the test's I/O scheduler. */
    private com.app.dream11.chat.groups.GroupJoinBottomSheet sheetWhileTheGroupLoads() {
        chat.connectChat().blockingFirst();
        // Names the creator before the group exists, so the member tile shows "Asha".
        com.sendbird.android.SendBird.updateCurrentUserInfo("Asha", null);
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g1", "token").blockingFirst();
        userId = "1002";
        chat.connectChat().blockingFirst();
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        // Installed after the connects and the group creation, so those still ran on trampoline
        // and only the sheet's own loads are held.
        io = new io.reactivex.schedulers.TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        com.app.dream11.chat.groups.GroupJoinBottomSheet sheet = new com.app.dream11.chat.groups.GroupJoinBottomSheet(
                home, new GroupInvitePopupFlowState(group.getChannelUrl()), null);
        // The presenter is attached before show(), so the sheet can start loading as soon as it
        // opens.
        sheet.setGroupJoinPresenter(new GroupJoinPresenter(chat));
        sheet.show();
        return sheet;
    }
}
