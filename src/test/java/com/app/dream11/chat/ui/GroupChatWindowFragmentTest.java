package com.app.dream11.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.GiphyApiStandIn;
import com.giphy.sdk.ui.views.GifView;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Reaction;
import com.sendbird.android.SendBird;

import com.app.dream11.R;
import com.app.dream11.chat.ChatFeatureContantsKt;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState;
import com.app.dream11.chat.gif.GifBottomSheet;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.chat.groups.GroupJoinBottomSheet;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.presenters.GifBottomSheetPresenter;
import com.app.dream11.chat.presenters.GroupChatWindowPresenter;
import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.chat.reaction.ChatReactionListingFragment;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionUserItemVM;
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.ui.DreamRecyclerView;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import common.FeatureProvider;
import common.MessageOptions;
import common.SocialFeature;

import app.AdminMessageTemplateBinding;
import o.AbstractGroupChatBinding;
import o.AdapterChatDateHeaderBinding;
import o.AdapterChatMessageOtherBinding;
import o.AdapterChatMessageOtherGifMediaMessageBinding;
import o.ChatInputBarBinding;
import o.ChatWindowBinding;
import o.GlideTagReset;
import o.SocialBackend;
import o.ToolbarGroupChatBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;

/**
 * A group's flow state opens its window in GroupActivity; a text sent from the input bar reaches the
 * group, and a message another member sends shows as a row of the window's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DreamApplication.class)
public class GroupChatWindowFragmentTest {
    @Rule
    public final SocialBackend server = new SocialBackend();

    private IChatFeature chat;
    private SocialFeature appSocialFeature;
    private GiphyApiStandIn giphy;

    /** The window's GIF sheet and GIF rows ask the Giphy API at the setting d11.giphyUrl: here. */
    @Before
    public void pointGiphyHere() throws Exception {
        giphy = new GiphyApiStandIn().start();
        System.setProperty("d11.giphyUrl", giphy.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("d11.giphyUrl");
        giphy.stop();
        if (appSocialFeature != null) FeatureProvider.getInstance().setSocialFeature(appSocialFeature);
        GlideTagReset.reset();
    }

    private IChatChannel newGroup() throws Exception {
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        chat = DreamApplication.getInstance().getFeatureManager().getChatFeature();
        chat.connectChat().blockingFirst();
        return chat.requestGroupCreate("Weekend League", "", "https://invite.example/g1", "token").blockingFirst();
    }

    /** The home screen performs the group's flow state; the activity it starts shows that group's window. */
    private GroupChatWindowFragment open(IChatChannel group) {
        return (GroupChatWindowFragment) start(group).get().getSupportFragmentManager().findFragmentByTag("GROUP_CHAT");
    }

    private ActivityController<GroupActivity> start(IChatChannel group) {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();
        home.performFlowOperation(new GroupChatFlowState(group.getChannelUrl(), "chat_list"));

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Re-created (a configuration change), the screen still shows its group's window, and only one. */
    @Test
    public void theRecreatedScreenShowsOneWindowOfItsGroup() throws Exception {
        ActivityController<GroupActivity> controller = start(newGroup());

        controller.recreate();
        ShadowLooper.idleMainLooper();

        List<GroupChatWindowFragment> windows = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupChatWindowFragment) windows.add((GroupChatWindowFragment) f);
        }
        assertEquals(1, windows.size());
        assertTrue(windows.get(0).requireView().findViewById(R.id.rvChatMessages) instanceof RecyclerView);
    }

    /** A dark-mode change keeps the window and the text typed in its input bar. */
    @Test
    public void aDarkModeChangeKeepsTheWindowsTypedText() throws Exception {
        ActivityController<GroupActivity> controller = start(newGroup());
        GroupChatWindowFragment window = (GroupChatWindowFragment) controller.get().getSupportFragmentManager().findFragmentByTag("GROUP_CHAT");
        ((AbstractGroupChatBinding) window.getRootBinding()).panelHandler.messageInput.setText("half a thought");

        RuntimeEnvironment.setQualifiers("+night");
        controller.configurationChange();
        ShadowLooper.idleMainLooper();
        GroupChatWindowFragment shown = (GroupChatWindowFragment) controller.get().getSupportFragmentManager().findFragmentByTag("GROUP_CHAT");
        assertEquals("half a thought", ((AbstractGroupChatBinding) shown.getRootBinding()).panelHandler.messageInput.getText().toString());
    }

    @Test
    public void theGroupsFlowStateOpensItsWindowWhoseTextReachesTheGroup() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);

        ChatInputBarBinding inputBar = ((AbstractGroupChatBinding) window.getRootBinding()).panelHandler;
        inputBar.messageInput.setText("hello group");
        inputBar.sendButton.performClick();
        ShadowLooper.idleMainLooper();

        List<IMessage> inChannel = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
        assertEquals("hello group", inChannel.get(inChannel.size() - 1).getMessage());
        assertEquals("", inputBar.messageInput.getText().toString());
    }

    /**
     * A template message the chat service posts to the group shows as its card row (title, subtitle and
     * button), and a tap on its button opens the button's path.
     */
    @Test
    public void aTemplateAdminMessageShowsAsItsCardRowWhoseButtonOpensItsPath() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);
        GroupChannel.sendAdminMessage(group.getChannelUrl(), "Contest is live", "", "{\"type\":\"CONTEST_LIVE\",\"title\":\"Contest is live\","
                + "\"subtitle\":\"Join before the deadline\",\"cta\":{\"text\":\"Join now\",\"path\":\"https://app.example/contest/7\"}}");
        Set<String> texts = new LinkedHashSet<>();
        AdminMessageTemplateBinding card = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !texts.contains("Join now"); ) {
            ShadowLooper.idleMainLooper();
            for (AdminMessageTemplateBinding row : rowsOf(window, AdminMessageTemplateBinding.class)) textsIn((card = row).getRoot(), texts);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("Contest is live", "Join before the deadline", "Join now")));

        card.ctaButton.performClick();

        Intent started = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && started == null; ) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(window.requireActivity()).getNextStartedActivity();
        }
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://app.example/contest/7", started.getStringExtra("url"));
    }

    /** The window's block of today's messages opens with its date header, which reads "Today". */
    @Test
    public void todaysMessagesShowUnderTheTodayDateHeader() throws Exception {
        IChatChannel group = newGroup();
        group.sendTextMessage("morning all", new MessageOptions(), "chat_window", null).blockingFirst();
        GroupChatWindowFragment window = open(group);

        Set<String> texts = new LinkedHashSet<>();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !texts.contains("Today"); ) {
            ShadowLooper.idleMainLooper();
            for (AdapterChatDateHeaderBinding header : rowsOf(window, AdapterChatDateHeaderBinding.class)) textsIn(header.getRoot(), texts);
        }
        assertEquals(Set.of("Today"), texts);
    }

    /** Messages another member sent before the user opens the window show as the window's unread count. */
    @Test
    public void messagesSentWhileAwayShowAsTheWindowsUnreadCount() throws Exception {
        IChatChannel group = newGroup();
        IChatChannel theirs = joinAs("1002", group);
        theirs.sendTextMessage("one", new MessageOptions(), "chat_window", null).blockingFirst();
        theirs.sendTextMessage("two", new MessageOptions(), "chat_window", null).blockingFirst();
        signInAs("1001");

        ChatWindowBinding list = ((AbstractGroupChatBinding) open(group).getRootBinding()).chatWindowBinding;
        idleUntil(() -> "2".contentEquals(list.emptyText.getText()));
        assertEquals("2", list.emptyText.getText().toString());
        assertEquals(View.VISIBLE, ((View) list.emptyText.getParent()).getVisibility());
    }

    /** Another member typing in the group shows their name over the window's input bar. */
    @Test
    public void anotherMemberTypingShowsTheTypingIndicator() throws Exception {
        IChatChannel group = newGroup();
        // The window hears typing once its channel is loaded.
        ChatWindowBinding list = openAndLoaded(group).chatWindowBinding;

        joinedAsTeamB(group).sendTypingEvent(true);
        // The chat stand-in has one connected user: the user's own again, so the window's own typing state stays theirs.
        signInAs("1001");
        idleUntil(() -> "Team B".contentEquals(list.titleText.getText()));
        assertEquals("Team B", list.titleText.getText().toString());
        assertEquals(View.VISIBLE, list.titleText.getVisibility());
    }

    /** Signs in as the user and joins the group as them: the group as they see it. */
    private IChatChannel joinAs(String userId, IChatChannel group) {
        signInAs(userId);
        IChatChannel theirs = chat.getGroupById(group.getChannelUrl()).blockingFirst();
        theirs.joinChannel().blockingFirst();
        return theirs;
    }

    /** Signs in as another member, "Team B", who joins the group: the group as they see it. */
    private IChatChannel joinedAsTeamB(IChatChannel group) {
        signInAs("1002");
        SendBird.updateCurrentUserInfo("Team B", null);
        IChatChannel theirs = chat.getGroupById(group.getChannelUrl()).blockingFirst();
        theirs.joinChannel().blockingFirst();
        return theirs;
    }

    /** "Team B" joins the group and sends the text; the window's last row from another member once idle. */
    private AdapterChatMessageOtherBinding textFromTeamB(GroupChatWindowFragment window, IChatChannel group, String text) {
        joinedAsTeamB(group).sendTextMessage(text, new MessageOptions(), "chat_window", null).blockingFirst();
        ShadowLooper.idleMainLooper();
        List<AdapterChatMessageOtherBinding> rows = rowsOf(window, AdapterChatMessageOtherBinding.class);
        return rows.get(rows.size() - 1);
    }

    /** The texts of the window's rows of other members' messages. */
    private static List<String> othersTexts(GroupChatWindowFragment window) {
        List<String> rows = new ArrayList<>();
        for (AdapterChatMessageOtherBinding row : rowsOf(window, AdapterChatMessageOtherBinding.class)) {
            rows.add(row.messageText.getText().toString());
        }
        return rows;
    }

    /** Opens the group's window and waits until its channel has loaded (from then on it hears the channel's events). */
    private AbstractGroupChatBinding openAndLoaded(IChatChannel group) throws Exception {
        GroupChatWindowFragment window = open(group);
        idleUntil(() -> ((GroupChatWindowPresenter) window.getChatWindowPresenter()).getPageVM().getBaseChatWindowVM().getChatChannel() != null);
        return (AbstractGroupChatBinding) window.getRootBinding();
    }

    private void signInAs(String userId) {
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", userId);
        chat.connectChat().blockingFirst();
    }

    /** The group's admin freezes it while a member has its window open: the member's input bar goes and the frozen notice shows. */
    @Test
    public void aGroupFrozenWhileItsWindowIsOpenTakesTheInputBarAway() throws Exception {
        IChatChannel group = newGroup();
        joinAs("1002", group);
        AbstractGroupChatBinding page = openAndLoaded(group);
        assertEquals(View.VISIBLE, page.panelHandler.getRoot().getVisibility());

        signInAs("1001");
        group.freezeChannel().blockingFirst();
        signInAs("1002");
        idleUntil(() -> page.groupFrozenText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.groupFrozenText.getVisibility());
        assertEquals(View.GONE, page.panelHandler.getRoot().getVisibility());
    }

    /**
     * The admin mutes a member for an hour while the member has the group's window open: the input bar goes, and the
     * notice says until when; once the admin lifts the mute the notice goes and the input bar is back.
     */
    @Test
    public void aMemberMutedWhileTheWindowIsOpenIsToldUntilWhenAndWritesAgainOnceUnmuted() throws Exception {
        IChatChannel group = newGroup();
        joinAs("1002", group);
        AbstractGroupChatBinding page = openAndLoaded(group);

        signInAs("1001");
        GroupChannel.getChannel(group.getChannelUrl(), (channel, e) -> channel.muteUserWithUserId("1002", "", 3600, error -> { }));
        signInAs("1002");
        idleUntil(() -> page.userMutedText.getText().length() > 0);
        assertEquals(View.VISIBLE, page.userMutedText.getVisibility());
        assertEquals(View.GONE, page.panelHandler.getRoot().getVisibility());
        long muteEnd = chat.getGroupById(group.getChannelUrl()).blockingFirst().getCurrentUserMuteInfo().blockingFirst().getEndTime();
        assertTrue(page.userMutedText.getText().toString().startsWith(
                "You have been muted in this group until " + common.DateUtilsKt.getChatMuteEndTimeString(muteEnd)));

        signInAs("1001");
        GroupChannel.getChannel(group.getChannelUrl(), (channel, e) -> channel.unmuteUserWithUserId("1002", error -> { }));
        signInAs("1002");
        idleUntil(() -> page.panelHandler.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.panelHandler.getRoot().getVisibility());
        assertEquals(View.GONE, page.userMutedText.getVisibility());
    }

    /** With the network gone the chat connection is lost and the send button is off; it is on again once the chat reconnects. */
    @Test
    public void theSendButtonIsOffWhileTheChatConnectionIsLostWithTheNetwork() throws Exception {
        GroupChatWindowFragment window = open(newGroup());
        ChatInputBarBinding inputBar = ((AbstractGroupChatBinding) window.getRootBinding()).panelHandler;
        inputBar.messageInput.setText("hello group");
        idleUntil(() -> inputBar.sendButton.isClickable());
        Network network = ShadowNetwork.newInstance(1);
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).getNetworkCallbacks());

        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onLost(network);
        idleUntil(() -> !inputBar.sendButton.isClickable());
        assertFalse(inputBar.sendButton.isClickable());

        for (ConnectivityManager.NetworkCallback callback : callbacks) callback.onAvailable(network);
        idleUntil(() -> inputBar.sendButton.isClickable());
        assertTrue(inputBar.sendButton.isClickable());
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** A message another member sends shows as a row of the window that names them; a tap on a link in its text opens that link. */
    @Test
    public void anotherMembersMessageShowsAsTheirRowAndATapOnItsLinkOpensIt() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);

        AdapterChatMessageOtherBinding row = textFromTeamB(window, group, "rules at https://rules.example/page");
        assertEquals(List.of("rules at https://rules.example/page"), othersTexts(window));
        Set<String> texts = new LinkedHashSet<>();
        textsIn(row.getRoot(), texts);
        assertTrue(texts.toString(), texts.contains("Team B"));

        TextView text = row.messageText;
        Layout layout = text.getLayout();
        int at = text.getText().toString().indexOf("rules.example");
        int line = layout.getLineForOffset(at);
        float x = layout.getPrimaryHorizontal(at) + 2 + text.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent opened = shadowOf(window.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://rules.example/page", opened.getDataString());
    }

    /**
     * A finger held on another member's message text opens the window's reaction overlay, which offers the
     * reaction set; the reaction the user picks there reaches that message in the group.
     */
    @Test
    public void aLongPressOnAMessagesTextOffersTheReactionSetAndAPickedOneReachesTheMessage() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);
        AdapterChatMessageOtherBinding binding = textFromTeamB(window, group, "who plays first?");
        View row = binding.getRoot();
        TextView text = binding.messageText;

        int[] rowAt = new int[2], at = new int[2];
        row.getLocationInWindow(rowAt);
        text.getLocationInWindow(at);
        float x = at[0] - rowAt[0] + text.getWidth() / 2f, y = at[1] - rowAt[1] + text.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(row.getHandler().getLooper()).idleFor(android.view.ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();

        ChatReactionOverlayView overlay = ((AbstractGroupChatBinding) window.getRootBinding()).chatReactionOverlay;
        assertEquals(View.VISIBLE, overlay.getVisibility());
        for (String key : ChatFeatureContantsKt.getChatReactionMap().keySet()) assertTrue(key, overlay.findViewById(key.hashCode()) != null);

        signInAs("1001");
        overlay.findViewById("clap".hashCode()).performClick();
        List<Reaction> inChannel = new ArrayList<>();
        idleUntil(() -> {
            List<IMessage> messages = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
            inChannel.clear();
            inChannel.addAll(messages.get(messages.size() - 1).getSendbirdBaseMessage().getReactions());
            return !inChannel.isEmpty();
        });
        assertEquals("clap", inChannel.get(0).getKey());
        assertEquals(List.of("1001"), inChannel.get(0).getUserIds());
    }

    /** A finger's tap at the middle of a view as the screen lays it out, dispatched to the screen. */
    private static void tap(Activity screen, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The toolbar's back arrow shows and takes the tap: the screen closes. */
    @Test
    public void aTapOnTheToolbarsBackArrowClosesTheScreen() throws Exception {
        GroupChatWindowFragment window = open(newGroup());
        Activity screen = window.requireActivity();
        ViewGroup toolbar = window.requireView().findViewById(R.id.abc_toolbar);
        View back = ((ToolbarGroupChatBinding) DataBindingUtil.getBinding(toolbar.getChildAt(0))).backButton;

        tap(screen, back);
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !screen.isFinishing(); ) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(back.getWidth() + "x" + back.getHeight(), screen.isFinishing());
    }

    /** A tap on the toolbar (the group's picture and name) opens the group's details: the React home on the group's details flow. */
    @Test
    public void aTapOnTheToolbarOpensTheGroupsDetails() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);
        Activity screen = window.requireActivity();
        ViewGroup toolbar = window.requireView().findViewById(R.id.abc_toolbar);

        tap(screen, toolbar.getChildAt(0));
        Intent started = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && started == null; ) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(ReactHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FlowStates.GROUP_DETAIL, ((FlowState) started.getSerializableExtra("Flow_State")).getFlowState());
        assertEquals(group.getChannelUrl(), started.getStringExtra("groupId"));
    }

    /** The input bar's GIF button shows its art and a finger's tap on it opens the GIF sheet. */
    @Test
    public void aTapOnTheInputBarsGifButtonOpensTheGifSheet() throws Exception {
        DreamApplication.getInstance().getSettings().putString("giphy_config_key", "key");
        GroupChatWindowFragment window = open(newGroup());
        Activity screen = window.requireActivity();
        View gif = ((AbstractGroupChatBinding) window.getRootBinding()).panelHandler.addGifButton;

        Fragment sheet = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && sheet == null; ) {
            ShadowLooper.idleMainLooper();
            if (gif.isShown() && gif.getWidth() > 0) tap(screen, gif);
            ShadowLooper.idleMainLooper();
            sheet = window.getChildFragmentManager().findFragmentByTag("GifBottomSheet");
        }
        assertTrue(gif.getWidth() + "x" + gif.getHeight(), gif.getWidth() > 0 && gif.getHeight() > 0);
        assertTrue(((ImageView) gif).getDrawable() != null);
        assertTrue(sheet instanceof GifBottomSheet);
    }

    /** Another member's GIF shows as their GIF row: it names them, and its player shows the GIF of the message's media id. */
    @Test
    public void anotherMembersGifShowsInTheirGifRowWithTheirName() throws Exception {
        giphy.addMedia("gifs", "g7", "Six", "https://media.example/g7.gif", 480, 270);
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);

        joinedAsTeamB(group);
        // Their app sends the GIF with its Giphy media id.
        GroupChannel.getChannel(group.getChannelUrl(), (channel, e) -> channel.sendFileMessage("https://media.example/g7.gif",
                "Six", "gif", 0, "{\"gifSticker\":{\"mediaId\":\"g7\",\"mediaType\":\"gif\",\"mediaUrl\":\"https://media.example/g7.gif\","
                        + "\"width\":480,\"height\":270}}", "GIF_STICKER_MESSAGE", (message, error) -> { }));

        AdapterChatMessageOtherGifMediaMessageBinding row = null;
        List<GifView> gifs = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (gifs.isEmpty() || gifs.get(0).getMedia() == null); ) {
            ShadowLooper.idleMainLooper();
            List<AdapterChatMessageOtherGifMediaMessageBinding> rows = rowsOf(window, AdapterChatMessageOtherGifMediaMessageBinding.class);
            if (!rows.isEmpty()) row = rows.get(rows.size() - 1);
            gifs.clear();
            if (row != null) gifsIn(row.getRoot(), gifs);
        }
        Set<String> texts = new LinkedHashSet<>();
        textsIn(row.getRoot(), texts);
        assertTrue(texts.toString(), texts.contains("Team B"));
        assertEquals("g7", gifs.get(0).getMedia().getId());
    }

    /** The window's message rows bound by the given class, as its list lays them out on a 1080x1920 screen. */
    private static <T extends ViewDataBinding> List<T> rowsOf(GroupChatWindowFragment window, Class<T> type) {
        RecyclerView list = window.requireView().findViewById(R.id.rvChatMessages);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (type.isInstance(binding)) rows.add(type.cast(binding));
        }
        return rows;
    }

    /** The window's GIF button opens its GIF sheet. */
    private static GifBottomSheet openGifSheet(GroupChatWindowFragment window) {
        window.getChatWindowPresenter().onAddGIFClick();
        ShadowLooper.idleMainLooper();
        return (GifBottomSheet) window.getChildFragmentManager().findFragmentByTag("GifBottomSheet");
    }

    @Test
    public void aGifPickedInTheWindowsSheetReachesTheGroup() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);

        GifBottomSheet sheet = openGifSheet(window);
        sheet.getMListener().onItemSelect(new Media("g7", MediaType.gif, "Six",
                new Images(new Image("https://media.example/g7.gif", 480, 270))));

        IMessage last = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && !(last instanceof IGifStickerMediaMessage); ) {
            ShadowLooper.idleMainLooper();
            List<IMessage> sent = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
            last = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        }
        assertEquals("https://media.example/g7.gif", ((IGifStickerMediaMessage) last).getMediaUrl());
        // The GIF rows' player loads the GIF by the message's media id.
        assertEquals("g7", ((IGifStickerMediaMessage) last).getMediaId());
    }

    /** On a density-3 screen the GIF sheet's suggested tags are spaced by their 12dp padding: 36 px. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theGifSheetsTagsKeepTheirDpPaddingOnADenseScreen() throws Exception {
        server.backend.addSearchTag("GIF", "Cricket");
        appSocialFeature = FeatureProvider.getInstance().socialFeature();
        FeatureProvider.getInstance().setSocialFeature(server.social());
        GifBottomSheet sheet = openGifSheet(open(newGroup()));
        TabLayout tags = sheet.requireView().findViewById(R.id.tl_tags);
        idleUntil(() -> tags.getTabCount() > 0);

        assertEquals(36, tags.getTabAt(0).getCustomView().getPaddingLeft());
    }

    /** The GIF sheet's suggested tags show while its search box is empty: a typed word hides them, clearing it brings them back. */
    @Test
    public void theGifSheetsTagsHideWhileAWordIsTypedAndComeBackWhenItIsCleared() throws Exception {
        server.backend.addSearchTag("GIF", "Cricket");
        appSocialFeature = FeatureProvider.getInstance().socialFeature();
        FeatureProvider.getInstance().setSocialFeature(server.social());
        GifBottomSheet sheet = openGifSheet(open(newGroup()));
        TabLayout tags = sheet.requireView().findViewById(R.id.tl_tags);
        TextView search = sheet.requireView().findViewById(R.id.et_search);
        idleUntil(() -> tags.getTabCount() > 0 && tags.getVisibility() == View.VISIBLE);

        search.setText("six");
        idleUntil(() -> tags.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, tags.getVisibility());
        search.setText("");
        idleUntil(() -> tags.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tags.getVisibility());
    }

    /**
     * What the member types in the GIF sheet's search box is searched on the Giphy API once typing pauses;
     * a search Giphy finds nothing for turns the sheet's empty state on.
     */
    @Test
    public void aSearchTypedInTheGifSheetAsksGiphyAndNoResultsShowTheEmptyState() throws Exception {
        GroupChatWindowFragment window = open(newGroup());
        GifBottomSheet sheet = openGifSheet(window);
        GifBottomSheetVM vm = ((GifBottomSheetPresenter) sheet.getPresenter()).getPageVM();

        ((TextView) sheet.requireView().findViewById(R.id.et_search)).setText("zzqx");
        idleUntil(() -> giphy.requests().stream().anyMatch(r -> r.startsWith("/v1/gifs/search?q=zzqx"))
                && Boolean.TRUE.equals(vm.getShouldShowEmptyState().get()));
        assertTrue(giphy.requests().toString(), giphy.requests().stream().anyMatch(r -> r.startsWith("/v1/gifs/search?q=zzqx")));
        assertTrue(giphy.requests().toString(), Boolean.TRUE.equals(vm.getShouldShowEmptyState().get()));
    }

    /** The window finds its rank band in the leaderboard it includes, and unhooks it when its view goes. */
    @Test
    public void theWindowsRankBandIsFoundAndUnhookedWhenItsViewGoes() throws Exception {
        GroupChatWindowFragment window = open(newGroup());
        assertTrue(window.requireView().findViewById(R.id.glRankBand) instanceof DreamRecyclerView);

        window.getParentFragmentManager().beginTransaction().remove(window).commitNow();
        assertNull(window.getView());
    }

    /** The window's "know more" opens the community guidelines in the in-app web page. */
    @Test
    public void knowMoreOpensTheCommunityGuidelinesPage() throws Exception {
        GroupChatWindowFragment window = open(newGroup());

        ((GroupChatWindowPresenter) window.getChatWindowPresenter()).onKnowMoreClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(window.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(chat.getCommunityGuidelinesUrl(), started.getStringExtra("url"));
    }

    /** A warning the window's presenter posts shows as the snackbar's message, as the first commit's callers pass it (no title, the message). */
    @Test
    public void aPostedWarningShowsAsTheSnackbarsMessage() throws Exception {
        GroupChatWindowFragment window = open(newGroup());
        String warning = "Only admins can add members";

        Set<String> shown = new LinkedHashSet<>();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !shown.contains(warning); ) {
            // The presenter's subjects are subscribed on an I/O thread: post until the window hears it.
            window.getChatWindowPresenter().postWarningMessage(warning);
            // Advances the clock too, so a snackbar still shown from before can animate out.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            messagesIn(window.requireActivity().getWindow().getDecorView(), shown);
            Thread.sleep(50);
        }
        assertTrue(shown.toString(), shown.contains(warning));
    }

    /** The window's view-all sheet over a message's reactions shows one page and one tab per reaction. */
    @Test
    public void theReactionViewAllSheetShowsOneTabPerReaction() throws Exception {
        server.backend.addUser(1002, "Team B");
        server.backend.addUser(1003, "Team C");
        appSocialFeature = FeatureProvider.getInstance().socialFeature();
        FeatureProvider.getInstance().setSocialFeature(server.social());
        GroupChatWindowFragment window = open(newGroup());
        ArrayList<ChatReactionModel> reactions = new ArrayList<>(List.of(
                new ChatReactionModel("clap", List.of("1002", "1003")), new ChatReactionModel("fire", List.of("1001"))));
        window.showReactionViewAllBottomSheet(new ChatReactionViewAllBottomSheetFlowState(reactions, 7L, "g1", "1002", false));

        ViewPager pager = null;
        TabLayout tabs = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (pager == null || pager.getAdapter() == null || tabs.getTabCount() < 2); ) {
            ShadowLooper.idleMainLooper();
            Fragment sheet = window.getChildFragmentManager().findFragmentByTag("ChatReactionViewAllBottomSheet");
            if (sheet != null && sheet.getView() != null) {
                pager = sheet.getView().findViewById(R.id.viewpager);
                tabs = sheet.getView().findViewById(R.id.reactionsTabs);
            }
        }
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabs.getTabCount());
        assertEquals("clap", tabs.getTabAt(0).getTag());
        // The selected first tab's count shows in full white, the others dimmed.
        assertEquals(ContextCompat.getColor(pager.getContext(), R.color.white_100),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTabCountValue)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(pager.getContext(), R.color.white_70),
                ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTabCountValue)).getCurrentTextColor());

        // The first tab's page lists who reacted with its reaction, from the backend.
        RecyclerView users = null;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (users == null || users.getAdapter() == null || users.getAdapter().getItemCount() < 2); ) {
            ShadowLooper.idleMainLooper();
            View page = pager.getChildCount() > 0 ? pager.getChildAt(0) : null;
            users = page == null ? null : page.findViewById(R.id.rvUsers);
            Thread.sleep(20);
        }
        List<String> rows = new ArrayList<>();
        for (Object row : ((ChatReactionListingFragment) FragmentManager.findFragment(users)).getPresenter().getPageVM().getUserList()) {
            rows.add(((ChatReactionUserItemVM) row).getTeamNameText() + "/" + ((ChatReactionUserItemVM) row).getReactionKey());
        }
        assertEquals(List.of("Team B/clap", "Team C/clap"), rows);
    }

    private static void textsIn(View view, Set<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) textsIn(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void gifsIn(View view, List<GifView> out) {
        if (view instanceof GifView) out.add((GifView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) gifsIn(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void messagesIn(View view, Set<String> out) {
        if (view instanceof SnackbarContentLayout) {
            out.add(((SnackbarContentLayout) view).getMessageView().getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) messagesIn(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Another member joins the group and sends "message 1" to "message n"; the group's creator is signed in again. */
    private void messagesFromAnotherMember(IChatChannel group, int n) {
        IChatChannel theirs = joinAs("1002", group);
        for (int i = 1; i <= n; i++) theirs.sendTextMessage("message " + i, new MessageOptions(), "chat_window", null).blockingFirst();
        signInAs("1001");
    }

    /** Another member sends "message 1" to "message 30"; the group's window opens with its rows in. */
    private GroupChatWindowFragment openOnThirtyMessagesFromAnotherMember(IChatChannel group) throws Exception {
        messagesFromAnotherMember(group, 30);
        GroupChatWindowFragment window = open(group);
        idleUntil(() -> !rowsOf(window, AdapterChatMessageOtherBinding.class).isEmpty());
        return window;
    }

    /**
     * A group with more messages than the screen holds opens on its newest message, at the bottom of its list, where
     * the scroll-to-bottom button is hidden; scrolled up it shows, and a tap brings the newest message back and hides it.
     */
    @Test
    public void theWindowOpensOnItsNewestMessageAndTheScrollToBottomButtonShowsWhenScrolledUp() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = openOnThirtyMessagesFromAnotherMember(group);
        List<AdapterChatMessageOtherBinding> opened = rowsOf(window, AdapterChatMessageOtherBinding.class);
        assertEquals("message 30", opened.get(opened.size() - 1).messageText.getText().toString());
        View button = ((AbstractGroupChatBinding) window.getRootBinding()).chatWindowBinding.fab;
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, button.getVisibility());

        RecyclerView list = window.requireView().findViewById(R.id.rvChatMessages);
        list.scrollToPosition(0);
        idleUntil(() -> rowsOf(window, AdapterChatMessageOtherBinding.class).get(0).messageText.getText().toString().equals("message 1")
                && button.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        idleUntil(() -> button.getVisibility() == View.GONE);
        List<AdapterChatMessageOtherBinding> rows = rowsOf(window, AdapterChatMessageOtherBinding.class);
        assertEquals("message 30", rows.get(rows.size() - 1).messageText.getText().toString());
        assertEquals(View.GONE, button.getVisibility());
    }

    /** At the newest message, a message another member sends comes into view at the bottom. */
    @Test
    public void atTheNewestMessageAnotherMembersNewMessageComesIntoView() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = openOnThirtyMessagesFromAnotherMember(group);

        signInAs("1002");
        chat.getGroupById(group.getChannelUrl()).blockingFirst().sendTextMessage("message 31", new MessageOptions(), "chat_window", null).blockingFirst();
        RecyclerView list = window.requireView().findViewById(R.id.rvChatMessages);
        idleUntil(() -> list.getAdapter().getItemCount() == 32);
        List<AdapterChatMessageOtherBinding> rows = rowsOf(window, AdapterChatMessageOtherBinding.class);
        assertEquals("message 31", rows.get(rows.size() - 1).messageText.getText().toString());
    }

    /** Scrolled up to the oldest message, the user sends a text: the list goes to the bottom, where it shows. */
    @Test
    public void aTextSentWhileScrolledUpShowsAtTheBottom() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = openOnThirtyMessagesFromAnotherMember(group);
        RecyclerView list = window.requireView().findViewById(R.id.rvChatMessages);
        list.scrollToPosition(0);
        idleUntil(() -> rowsOf(window, AdapterChatMessageOtherBinding.class).get(0).messageText.getText().toString().equals("message 1"));

        ChatInputBarBinding inputBar = ((AbstractGroupChatBinding) window.getRootBinding()).panelHandler;
        inputBar.messageInput.setText("my reply");
        inputBar.sendButton.performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 32);
        Set<String> texts = new LinkedHashSet<>();
        for (ViewDataBinding row : rowsOf(window, ViewDataBinding.class)) textsIn(row.getRoot(), texts);
        assertTrue(texts.toString(), texts.contains("my reply"));
    }

    /** The join sheet tells the open window its group is joined; the window starts again, and another member's message still shows once. */
    @Test
    public void afterTheJoinSheetOpensTheGroupAnotherMembersMessageShowsOnce() throws Exception {
        IChatChannel group = newGroup();
        GroupChatWindowFragment window = open(group);
        java.util.function.Supplier<IChatChannel> shown = () -> ((GroupChatWindowPresenter) window.getChatWindowPresenter()).getPageVM().getBaseChatWindowVM().getChatChannel();
        idleUntil(() -> shown.get() != null);
        IChatChannel loaded = shown.get();

        new GroupJoinBottomSheet(window.getBaseActivity(), new GroupInvitePopupFlowState(group.getChannelUrl()), window).show();
        idleUntil(() -> shown.get() != loaded);
        assertTrue(shown.get() != loaded);

        joinAs("1002", group);
        chat.getGroupById(group.getChannelUrl()).blockingFirst().sendTextMessage("hi all", new MessageOptions(), "chat_window", null).blockingFirst();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("hi all"), othersTexts(window));
    }
}
