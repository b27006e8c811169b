/*
 * Runs GroupChatWindowPresenter against a real SendbirdChatFeature built in setUp. That feature
 * has SendBird initialised with a test app id, an Apollo client on a local address, and a proxy
 * SocialFeature that records trackEvent arguments. A test switches members by changing userId and
 * calling connectChat again. Most tests create a group, open the window the way its fragment does
 * (onResume, onStart, then draining the main looper), and act through the input bar, reaction
 * handlers or presenter methods. They then check the messages, requested flow states, tracked
 * events, chat-list rows or the SocialBackend rule's stored state. tearDown disposes the window's
 * subscriptions and clears any draft left behind.
 */
package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatlist.ChatListLiveVM;
import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState;
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.sendbird.android.Reaction;
import com.sendbird.android.SendBird;

import common.DataViewEvent;
import common.MessageOptions;
import common.ResourceProvider;
import common.SocialFeature;
import common.ViewEvent;
import io.reactivex.disposables.Disposable;
import o.MessageSection;
import o.ReactionEvent2;
import o.SocialBackend;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The group window: a text typed in the input bar reaches the group, and another member's message shows up. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatWindowPresenterTest {
    /**
     * JUnit rule giving each test its own backend. Tests read its stored groups, members, admins
     * and blocks through server.backend, and get a SocialFeature that talks to it from
     * server.social().
     */
    @Rule
    public final SocialBackend server = new SocialBackend();
    /**
     * The chat feature reads this through a supplier, so assigning it and calling connectChat
     * again signs in as another member with the same feature instance.
     */
    private String userId = "1001";
    private SendbirdChatFeature chat;
    private Disposable views;
    private SocialFeature offlineSocial;
    /**
     * Every flow state the window asks for, in order; link and image tests read the last one.
     */
    private final List<FlowState> flowStates = new ArrayList<>();
    /**
     * Set only by the draft test, so tearDown knows a draft exists to clear.
     */
    private IChatChannel drafted;
    /**
     * Synchronized so the proxy can add events from whichever thread the presenter tracks on while
     * the test thread clears and reads the list.
     */
    private final List<Object> tracked = java.util.Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        // SendBird is initialised before the chat feature below is built on it.
        SendBird.init("group-window-test", null);
        offlineSocial = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class},
                (proxy, method, args) -> {
                    // Only trackEvent's first argument is recorded. Every call returns "" when its
                    // return type is String and null otherwise.
                    if (method.getName().equals("trackEvent")) tracked.add(args[0]);
                    return method.getReturnType() == String.class ? "" : null;
                });
        // The window's GraphQL calls need a client. Port 1 on loopback gives them an address
        // without any server set up for it.
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo, offlineSocial, () -> userId, "", "", true);
    }

    /** Connects as the member and joins the group: the channel as that member sees it. */
    private IChatChannel joinedAs(String memberId, IChatChannel group) {
        userId = memberId;
        // Reconnects under the new userId before fetching, so the channel fetched by URL and then
        // joined belongs to that member.
        chat.connectChat().blockingFirst();
        IChatChannel channel = chat.getGroupById(group.getChannelUrl()).blockingFirst();
        channel.joinChannel().blockingFirst();
        return channel;
    }

    /** Opens the group's window as its fragment does: the views subscribed, then started on the group's flow state. */
    private GroupChatWindowPresenter openWindow(IChatChannel group) {
        GroupChatWindowPresenter presenter = new GroupChatWindowPresenter(chat, offlineSocial,
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        // Stores the Disposable for tearDown. A second openWindow overwrites it, so tests that
        // open the window again dispose the earlier one first.
        views = presenter.onResume(flowStates::add, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { }, e -> { });
        presenter.onStart(new GroupChatFlowState(group.getChannelUrl(), "chat_list"));
        // Runs the tasks the start posted to the main looper, so loaded messages are in the page
        // view model when the presenter is returned.
        ShadowLooper.idleMainLooper();
        return presenter;
    }

    @After
    public void tearDown() {
        if (views != null) views.dispose();
        if (drafted != null) {
            // drafts are left by the first member
            userId = "1001";
            // The test may end signed in as 1002, so this reconnects as 1001 before
            // setMessageDraft("") clears the draft.
            chat.connectChat().blockingFirst();
            drafted.setMessageDraft("");
        }
    }

    private static List<String> texts(GroupChatWindowPresenter presenter) {
        List<String> texts = new ArrayList<>();
        // Walks the sections in order and each section's messages in order, so the list reads top
        // to bottom as the window shows it.
        for (MessageSection<?, ChatMessageVM> section : presenter.getPageVM().getBaseChatWindowVM().listOfSections()) {
            for (ChatMessageVM message : section.getMessages()) texts.add(message.getIMessage().getMessage());
        }
        return texts;
    }

    /** The day's last two messages are one sender's run: the name on the first, the picture on the last; gives the last. */
    private static ChatMessageVM lastTwoAreOneRun(GroupChatWindowPresenter presenter) {
        // Section 0 holds all of a test's messages because they are sent within moments of each
        // other. The run needs at least two messages in it.
        List<ChatMessageVM> day = presenter.getPageVM().getBaseChatWindowVM().listOfSections().get(0).getMessages();
        ChatMessageVM first = day.get(day.size() - 2);
        ChatMessageVM second = day.get(day.size() - 1);
        assertTrue(first.getShowUserTeamName());
        assertFalse(first.getShowProfilePic());
        assertFalse(second.getShowUserTeamName());
        assertTrue(second.getShowProfilePic());
        return second;
    }

    @Test
    public void textFromInputBarReachesTheGroupAndOthersMessagesShowUp() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g1", "token").blockingFirst();

        GroupChatWindowPresenter presenter = openWindow(group);

        assertEquals("Weekend League", presenter.getPageVM().getBaseChatWindowVM().getGroupName().get());
        assertTrue(presenter.canUserSendMessage());

        ChatWindowInputBarVM inputBar = presenter.getPageVM().chatInputbarVM();
        // Surrounding spaces are typed on purpose; the assertion on the shown texts proves the
        // sent message is trimmed.
        inputBar.setTypedText("  hello group  ");
        inputBar.getOnSendButtonClicked().invoke();
        ShadowLooper.idleMainLooper();

        // The input bar is emptied once the text is sent.
        assertEquals("", inputBar.getTypedText());
        assertEquals(List.of("hello group"), texts(presenter));
        assertTrue(presenter.getPageVM().getBaseChatWindowVM().getLastMessage().isSentBySelf());
        // Fetches the channel again from the SDK, so the check reads what the channel stored, not
        // what the window shows.
        List<IMessage> inChannel = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
        assertEquals("hello group", inChannel.get(inChannel.size() - 1).getMessage());

        // another member joins and writes: the open window shows it as someone else's message
        IChatChannel theirs = joinedAs("1002", group);
        // The window was opened by 1001 and stays open while 1002 sends, so this message reaches
        // it live rather than in the initial load.
        theirs.sendTextMessage("hi all", new MessageOptions(), "chat_window", null).blockingFirst();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("hello group", "hi all"), texts(presenter));
        assertFalse(presenter.getPageVM().getBaseChatWindowVM().getLastMessage().isSentBySelf());
    }

    @Test
    public void openingTheWindowShowsTheLatestMessagesWithOneHeaderPerSenderRun() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g5", "token").blockingFirst();
        IChatChannel theirs = joinedAs("1002", group);
        // blockingLast waits for the send's stream to complete, so both messages are stored before
        // the window loads its history.
        theirs.sendTextMessage("first", new MessageOptions(), "chat_window", null).blockingLast();
        theirs.sendTextMessage("second", new MessageOptions(), "chat_window", null).blockingLast();
        // Back to the creator, so the window is opened by someone other than the sender of the
        // run.
        userId = "1001";
        chat.connectChat().blockingFirst();

        GroupChatWindowPresenter presenter = openWindow(group);

        List<String> shown = texts(presenter);
        // Only the last two are compared, so anything shown before them does not affect the check.
        assertEquals(List.of("first", "second"), shown.subList(shown.size() - 2, shown.size()));
        assertFalse(lastTwoAreOneRun(presenter).isSentBySelf());
    }

    /** Retry starts the window again; a message that arrives after it shows once. */
    @Test
    public void afterARetryAnArrivingMessageShowsOnce() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g11", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        // Retry starts the window again. If the first start's message subscription stayed alive,
        // the arriving message would be added twice and the texts would read "hi all" twice.
        presenter.onRetryClick();
        ShadowLooper.idleMainLooper();

        joinedAs("1002", group).sendTextMessage("hi all", new MessageOptions(), "chat_window", null).blockingLast();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("hi all"), texts(presenter));
    }

    /**
     * Text left in the input bar on back is there again when the group's window opens next time; another user
     * signed in on the device then opens the group (both are in it): the draft the first left is not theirs to see.
     */
    @Test
    public void aDraftLeftOnBackShowsWhenTheWindowOpensAgainButNotToTheNextUser() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g12", "token").blockingFirst();
        GroupChatWindowPresenter first = openWindow(group);
        first.getPageVM().chatInputbarVM().setTypedText("see you at");
        // Back press is where the typed text is saved as the channel's draft for this member.
        first.onBackPressed();
        // Disposed before the next openWindow replaces the stored Disposable.
        views.dispose();
        drafted = group;

        // Same member, so the saved draft is put back into the input bar.
        GroupChatWindowPresenter again = openWindow(group);
        assertEquals("see you at", again.getPageVM().chatInputbarVM().getTypedText());
        views.dispose();

        // Switches to 1002 and joins, so the next window opens as a different member of the same
        // group.
        joinedAs("1002", group);
        GroupChatWindowPresenter next = openWindow(group);

        assertEquals("", next.getPageVM().chatInputbarVM().getTypedText());
    }

    /** Messages arriving in an open window join its run as the loaded ones do: the name on the first, the picture on the last. */
    @Test
    public void liveMessagesFromOneSenderShowTheNameOnceAndThePictureOnce() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g9", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        IChatChannel theirs = joinedAs("1002", group);
        theirs.sendTextMessage("first", new MessageOptions(), "chat_window", null).blockingLast();
        theirs.sendTextMessage("second", new MessageOptions(), "chat_window", null).blockingLast();
        // Drains the looper so both live arrivals reach the window and the run's header flags are
        // worked out across them.
        ShadowLooper.idleMainLooper();

        assertEquals("second", lastTwoAreOneRun(presenter).getIMessage().getMessage());
    }

    /** A message read as it arrives in the open window leaves no unread badge on the group's chat-list row. */
    @Test
    public void aMessageReadInTheOpenWindowLeavesNoUnreadBadgeOnTheChatList() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g15", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        joinedAs("1002", group).sendTextMessage("hi all", new MessageOptions(), "chat_window", null).blockingLast();
        // the device's user again
        userId = "1001";
        // The window stayed open while 1002 sent. Draining after reconnecting as 1001 lets the
        // window take the message as read by 1001.
        chat.connectChat().blockingFirst();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("hi all"), texts(presenter));

        // A fresh list, loaded once from a group-list query of up to 100 channels, so its badge
        // state comes from the channel and not from live events.
        ChatListLiveVM list = new ChatListLiveVM(chat::subscribeChannelEvents, new ResourceProvider(RuntimeEnvironment.getApplication()),
                false, false, null);
        list.getChatList().addAll(list.convertChannelDataToVM(
                new GroupListQuery(chat.getChatListQuery(100), chat.getSendBirdDataExtractor()).fetchGroupList().blockingFirst()));
        assertFalse(list.findGroup(group.getChannelUrl()).isUnreadCountToBeShown().get());
    }

    @Test
    public void reactionsReachTheChannelAndShowOnTheMessage() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g4", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);

        // another member writes and reacts to their own message: the open window shows the reaction
        IChatChannel theirs = joinedAs("1002", group);
        // blockingLast gives the send's final result, whose stored message is needed to react to
        // it.
        IMessage sent = theirs.sendTextMessage("hi all", new MessageOptions(), "chat_window", null).blockingLast().getMessage();
        theirs.addMessageReaction(sent.getSendbirdBaseMessage(), "clap").blockingFirst();
        userId = "1001";
        chat.connectChat().blockingFirst();
        ShadowLooper.idleMainLooper();
        ChatMessageVM message = presenter.getPageVM().getBaseChatWindowVM().getLastMessage();
        ChatReactionsVM reactions = message.getReactions();
        // One entry per reaction key; so far only 1002 has reacted, with clap.
        assertEquals(1, reactions.getReactions().size());
        assertEquals("clap", reactions.getReactions().get(0).getReaction().get().getKey());
        assertFalse(reactions.getReactions().get(0).isSelfReaction().get());

        // the user taps that reaction on the message, then picks another from the overlay
        reactions.getHandler().onReactionClicked(new View(RuntimeEnvironment.getApplication()), reactions.getReactions().get(0));
        ShadowLooper.idleMainLooper();
        // the window's overlay, joined to its view model as the window's layout binds it
        ChatReactionOverlayView overlay = new ChatReactionOverlayView(RuntimeEnvironment.getApplication());
        // Links the overlay to the window's listener the way the layout binding does, so a pick in
        // the overlay reaches the presenter.
        ChatReactionOverlayViewKt.setChatReactionOverlayListener(overlay, presenter.getPageVM().getBaseChatWindowVM().getReactionOverlayListener());
        ChatReactionOverlayViewKt.setAvailableReaction(overlay, List.of(new ReactionEvent2(0, "Clap", "", "clap", 0), new ReactionEvent2(1, "Fire", "", "fire", 0)));
        // The long press at (10, 20) sets the window's show-reaction flag and the long-press
        // option the overlay opens with.
        presenter.onMessageLongClicked(message, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        assertTrue(presenter.getPageVM().getBaseChatWindowVM().getShouldShowReaction().get());
        ChatReactionOverlayViewKt.showReactionView(overlay, presenter.getPageVM().getBaseChatWindowVM().getLongPressOption().get(), true);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay gives each reaction's view an id equal to its key's hashCode, which is how
        // the fire button is found.
        overlay.findViewById("fire".hashCode()).performClick();
        ShadowLooper.idleMainLooper();
        // Picking a reaction hides the overlay and resets the window's flag.
        assertFalse(presenter.getPageVM().getBaseChatWindowVM().getShouldShowReaction().get());
        assertEquals(View.GONE, overlay.getVisibility());

        // Clap from 1002 and 1001 plus fire from 1001 gives 3.
        assertEquals(3, (int) reactions.getCount().get());
        assertTrue(reactions.getReactions().get(0).isSelfReaction().get());
        assertEquals("fire", reactions.getReactions().get(1).getReaction().get().getKey());
        List<IMessage> messages = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
        List<Reaction> inChannel = messages.get(messages.size() - 1).getSendbirdBaseMessage().getReactions();
        // Clap lists its users in the order they reacted, 1002 then 1001.
        assertEquals(List.of("1002", "1001"), inChannel.get(0).getUserIds());
        assertEquals(List.of("1001"), inChannel.get(1).getUserIds());

        // tapping their own reaction again takes it off
        reactions.getHandler().onReactionClicked(new View(RuntimeEnvironment.getApplication()), reactions.getReactions().get(1));
        ShadowLooper.idleMainLooper();
        assertEquals(1, reactions.getReactions().size());
    }

    @Test
    public void aLongPressOnTheReactionsOpensTheViewAllSheetWhoseRemovalTakesTheReactionOff() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g6", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        List<Object> events = new ArrayList<>();
        // Data view events (id plus payload) reach the test through this sink, apart from the flow
        // states.
        Disposable data = presenter.onCreateView(events::add);
        ChatWindowInputBarVM inputBar = presenter.getPageVM().chatInputbarVM();
        inputBar.setTypedText("hello");
        inputBar.getOnSendButtonClicked().invoke();
        ShadowLooper.idleMainLooper();
        ChatMessageVM message = presenter.getPageVM().getBaseChatWindowVM().getLastMessage();
        for (String key : List.of("clap", "fire")) {
            // Each pass long-presses the user's own message and picks a key, leaving clap and fire
            // on it.
            presenter.onMessageLongClicked(message, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
            presenter.onReactionSelected(new ReactionEvent2(0, key, "", key, 0));
            ShadowLooper.idleMainLooper();
        }

        // a long press on the message's reactions asks the window for the view-all sheet
        assertTrue(message.getReactions().getHandler().onReactionLongClicked());
        DataViewEvent open = (DataViewEvent) events.get(events.size() - 1);
        data.dispose();
        assertEquals(BaseChatWindowPresenter.SHOW_REACTION_BOTTOM_SHEET, open.getId());
        // The payload is the sheet's flow state, naming the message, its channel and that it is
        // not a DM.
        ChatReactionViewAllBottomSheetFlowState sheetState = (ChatReactionViewAllBottomSheetFlowState) open.getPayload();
        assertEquals(message.getIMessage().getMessageId(), sheetState.getMessageId());
        assertEquals(group.getChannelUrl(), sheetState.getChannelUrl());
        assertFalse(sheetState.isDMChannel());

        // the sheet, told by the window, lists one tab per reaction; removing one's own there takes it off the message
        ChatReactionViewAllPresenter sheet = new ChatReactionViewAllPresenter(offlineSocial,
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        // With the window presenter as listener, a removal in the sheet goes back through the
        // window and updates the message's view model as well as the channel.
        sheet.setListener(presenter);
        Disposable sheetViews = sheet.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { }, e -> { });
        sheet.onStart(sheetState);
        assertEquals(2, sheet.getReactionTabs().size());
        // Removes the user's clap; the second argument is passed as 0.
        sheet.removeReaction("clap", 0);
        ShadowLooper.idleMainLooper();
        sheetViews.dispose();

        ChatReactionsVM reactions = message.getReactions();
        assertEquals(1, reactions.getReactions().size());
        assertEquals("fire", reactions.getReactions().get(0).getReaction().get().getKey());
        List<IMessage> messages = chat.getGroupById(group.getChannelUrl()).blockingFirst().fetchInitialMessages(true).blockingFirst();
        // The channel now holds only fire.
        assertEquals(1, messages.get(messages.size() - 1).getSendbirdBaseMessage().getReactions().size());
    }

    @Test
    public void aLinkInAMessageOpensTheInAppWebPage() {
        FlowState page = tapTheLinkOfASentMessage("rules: https://rules.example/league", "https://rules.example/league");
        // An http link opens the in-app web view, with the link under the "url" extra.
        assertEquals(FlowStates.WEBVIEW, page.getFlowState());
        assertEquals("https://rules.example/league", page.getExtras().getString("url"));
    }

    /** An app deep link in a message (the spans hand only those to the window) opens the screen it names, with its query. */
    @Test
    public void anAppDeepLinkInAMessageOpensTheScreenItNames() {
        FlowState screen = tapTheLinkOfASentMessage("find us: sampleapp://open/find_people?source=chat",
                "sampleapp://open/find_people?source=chat");
        // The deep link's path picks the FIND_PEOPLE screen, and its query parameter source=chat
        // is copied into the extras.
        assertEquals(FlowStates.FIND_PEOPLE, screen.getFlowState());
        assertEquals("chat", screen.getExtras().getString("source"));
    }

    /** Sends the text to a new group and taps the link in it: the flow state the window asks for. */
    private FlowState tapTheLinkOfASentMessage(String text, String link) {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g7", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        ChatWindowInputBarVM inputBar = presenter.getPageVM().chatInputbarVM();
        inputBar.setTypedText(text);
        inputBar.getOnSendButtonClicked().invoke();
        ShadowLooper.idleMainLooper();

        // The link is handed to the message's listener directly, as a tapped span would hand it.
        presenter.getPageVM().getBaseChatWindowVM().getLastMessage().getOnLinkClickListener().onUrlLinkClicked(link);
        return flowStates.get(flowStates.size() - 1);
    }

    @Test
    public void aTappedPictureFromAnotherMemberOpensFullScreen() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g8", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        IChatChannel theirs = joinedAs("1002", group);
        // A file message with an image URL, name, MIME type and "{}" data, sent by 1002 so the
        // picture is another member's.
        theirs.sendFileMessage("https://img.example/team.png", "team.png", "image/png", "{}", null).blockingLast();
        userId = "1001";
        chat.connectChat().blockingFirst();
        ShadowLooper.idleMainLooper();

        // A single tap (ACTION_UP) on the image, which makes the window ask for the full-screen
        // image flow state.
        presenter.getPageVM().getBaseChatWindowVM().getLastMessage().getImageViewLongPressListener()
                .onMessageSingleClicked(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 20f, 0));

        FlowState screen = flowStates.get(flowStates.size() - 1);
        assertEquals(FlowStates.FULL_SCREEN_IMAGE, screen.getFlowState());
        assertEquals("https://img.example/team.png", screen.getExtras().getString("imageUrl"));
    }

    /** The leaderboard band's first scroll is tracked once, as the first commit's GLBandScrolled with the member count. */
    @Test
    public void theBandsFirstScrollIsTrackedOnceAsGLBandScrolled() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Band", "", "https://invite.example/g21", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        // Drops events tracked while creating and opening the group, so only the scroll events are
        // counted.
        tracked.clear();
        presenter.onBandScrolled();
        // The second scroll must not track again, so the list holds exactly one event.
        presenter.onBandScrolled();
        assertEquals(1, tracked.size());
        // Map equality checks all three entries; the member count is 1 because only the creator is
        // in the group.
        assertEquals(java.util.Map.of("eventName", "GLBandScrolled", "channelUrl", group.getChannelUrl(),
                "channel_member_count", 1), ((o.AnalyticsEvent) tracked.get(0)).toMap());
    }

    /** An admin prompt's answer is tracked as the first commit's ConfirmationPopup, the flow under confirmation_type. */
    @Test
    public void aCancelledAdminPromptIsTrackedAsAConfirmationPopup() {
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Admins", "", "https://invite.example/g22", "token").blockingFirst();
        GroupChatWindowPresenter presenter = openWindow(group);
        tracked.clear();
        // as the fragment's prompt hands on its cancel
        presenter.sendGroupAdminConfirmationPopupEvent("cancel", "GroupAdminAdditionFlow");
        // The first event after clearing carries the flow name under confirmation_type and the
        // answer under selection.
        assertEquals(java.util.Map.of("eventName", "ConfirmationPopup", "channelUrl", group.getChannelUrl(),
                "confirmation_type", "GroupAdminAdditionFlow", "selection", "cancel"), ((o.AnalyticsEvent) tracked.get(0)).toMap());
    }

    @Test
    public void adminMakesAMemberGroupAdminThroughTheBackend() throws Exception {
        // Unlike offlineSocial, this SocialFeature sends the admin calls to the rule's backend.
        SocialFeature social = server.social();
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g2", "token").blockingFirst();
        server.backend.addGroup(group.getChannelUrl());
        // Only 1002 is registered as a member; 1003 is left out, so its request has to fail.
        server.backend.addMember("1002", group.getChannelUrl());

        GroupChatWindowPresenter presenter = new GroupChatWindowPresenter(chat, social,
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        List<Object> errors = new ArrayList<>();
        // The third consumer receives the window's errors; the backend's refusal for 1003 arrives
        // here.
        views = presenter.onResume(f -> { }, vm -> { }, errors::add, s -> { }, s -> { }, b -> { }, e -> { });
        presenter.onStart(new GroupChatFlowState(group.getChannelUrl(), "chat_list"));
        ShadowLooper.idleMainLooper();

        presenter.makeUserAdmin("1002", "Team B");
        presenter.makeUserAdmin("1003", "Team C");
        // Waits up to 60 seconds for both the error and the admin change, sleeping 50 ms and
        // draining the main looper each round so posted callbacks run.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                (errors.isEmpty() || !server.backend.isAdmin("1002", group.getChannelUrl())); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.backend.isAdmin("1002", group.getChannelUrl()));
        // not a member of the group: the backend refuses and the window says so
        assertFalse(server.backend.isAdmin("1003", group.getChannelUrl()));
        // Exactly one error: the refusal for 1003. The request for 1002 succeeded.
        assertEquals(1, errors.size());
    }

    /** The sheet's "exit" leaves the group: the window closes and the group's row leaves the chat list. */
    @Test
    public void exitingTheGroupTakesItsRowOffTheChatList() throws Exception {
        // 2001 creates the group, so the member who later exits, 1001, is not its creator.
        userId = "2001";
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Strangers", "", "https://invite.example/g14", "token").blockingFirst();
        // Leaves userId at 1001, so the chat list and the window below are 1001's.
        joinedAs("1001", group);
        ChatListLiveVM list = liveChatList();
        assertTrue(listed(list, group.getChannelUrl()));
        // Row count before the exit; the wait loop below ends once the count changes.
        int rows = list.getChatList().size();

        GroupChatWindowPresenter presenter = openWindow(group);
        List<Object> windowEvents = new ArrayList<>();
        Disposable closed = presenter.onCreateView(windowEvents::add);
        presenter.onExitGroupClicked();
        // The loop only drains the main looper, without sleeping, until a window event has arrived
        // and the live list has dropped a row, or 60 seconds pass.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end
                && (windowEvents.isEmpty() || list.getChatList().size() == rows); ) {
            ShadowLooper.idleMainLooper();
        }
        closed.dispose();
        list.unsubscribeForRealtimeUpdates();
        // The window's first event after the exit has id 33, the same id the exit-and-block test
        // waits for.
        assertEquals(33, ((DataViewEvent) windowEvents.get(0)).getId());
        assertFalse(listed(list, group.getChannelUrl()));
    }

    /** A member the group's admin removes in the window loses the group's row from their chat list. */
    @Test
    public void aMemberTheAdminRemovesLosesTheGroupsRowFromTheirChatList() {
        userId = "2001";
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Strangers", "", "https://invite.example/g16", "token").blockingFirst();
        joinedAs("1001", group);
        ChatListLiveVM list = liveChatList();
        assertTrue(listed(list, group.getChannelUrl()));

        // The window is opened after userId is set back to the creator's id; it then removes 1001.
        userId = "2001";
        openWindow(group).removeUser("1001");
        // 1001's list follows live updates, so draining the looper lets the removal reach it until
        // the row is gone or 60 seconds pass.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && listed(list, group.getChannelUrl()); ) {
            ShadowLooper.idleMainLooper();
        }
        list.unsubscribeForRealtimeUpdates();
        assertFalse(listed(list, group.getChannelUrl()));
    }

    /** The connected user's chat list, loaded and following the live updates. */
    private ChatListLiveVM liveChatList() {
        ChatListLiveVM list = new ChatListLiveVM(chat::subscribeChannelEvents, new ResourceProvider(RuntimeEnvironment.getApplication()),
                false, false, null);
        // Loads up to 100 channels once, then subscribes for live updates, so later changes come
        // only from live events. The caller must unsubscribe.
        list.getChatList().addAll(list.convertChannelDataToVM(
                new GroupListQuery(chat.getChatListQuery(100), chat.getSendBirdDataExtractor()).fetchGroupList().blockingFirst()));
        list.subscribeForRealtimeUpdates();
        return list;
    }

    private static boolean listed(ChatListLiveVM list, String channelUrl) {
        // Rows are matched by channel URL.
        return list.getChatList().stream().anyMatch(row -> row.getGroup().getChannelUrl().equals(channelUrl));
    }

    @Test
    public void exitAndBlockFromTheSheetBlocksTheInviterAndLeavesTheGroup() throws Exception {
        // The block has to reach the rule's backend, which the test checks with isBlocked.
        SocialFeature social = server.social();
        userId = "2001";
        chat.connectChat().blockingFirst();
        IChatChannel group = chat.requestGroupCreate("Strangers", "", "https://invite.example/g3", "token").blockingFirst();
        joinedAs("1001", group);

        GroupChatWindowPresenter presenter = new GroupChatWindowPresenter(chat, social,
                new ResourceProvider(RuntimeEnvironment.getApplication()));
        // The sheet gets the same backend-connected SocialFeature as the window.
        ExitOrBlockUserPresenter sheet = new ExitOrBlockUserPresenter(
                new ResourceProvider(RuntimeEnvironment.getApplication()), social);
        List<Object> windowEvents = new ArrayList<>();
        views = presenter.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { }, e -> { });
        Disposable closed = presenter.onCreateView(windowEvents::add);
        // the sheet's "exit and block" option, as GroupChatWindowFragment's listener hands it on
        Disposable options = sheet.onResume(f -> { }, vm -> { }, e -> { }, s -> { }, s -> { }, b -> { },
                e -> { if (((ViewEvent) e).getType() == ExitOrBlockUserPresenter.ON_EXIT_BLOCK_CLICKED) presenter.onExitAndBlockClicked(2001); });
        // Both presenters are started and the looper drained before the click, so the window has
        // its channel loaded when the exit runs.
        presenter.onStart(new GroupChatFlowState(group.getChannelUrl(), "chat_list"));
        sheet.onStart(null);
        ShadowLooper.idleMainLooper();

        // Waits below until the window posts its closing event, sleeping 50 ms per round.
        sheet.getPageVM().getExitAndBlockClicked().invoke();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && windowEvents.isEmpty(); ) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        closed.dispose();
        options.dispose();
        assertTrue(server.backend.isBlocked(2001));
        assertEquals(33, ((DataViewEvent) windowEvents.get(0)).getId());
        // The group held 2001 and 1001; after 1001 leaves, one member remains.
        assertEquals(1, chat.getGroupById(group.getChannelUrl()).blockingFirst().getMemberCount());
    }
}
