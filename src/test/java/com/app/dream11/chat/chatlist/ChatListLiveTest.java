/*
 * Drives the chat list's paging and live updates against the in-memory Sendbird service only. The
 * group helper creates a channel as 1001 and joins it as 1002. Pages come from a GroupListQuery
 * over getChatListQuery, and each page's ChannelData is turned into row models and added to a
 * ChatListLiveVM. That model then subscribes to channel and typing events. After every send the
 * tests idle the main looper before reading the rows, so the updates have run.
 */
package com.app.dream11.chat.chatlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.chat.SendbirdChatFeature;
import com.app.dream11.chat.groups.ChannelData;
import com.app.dream11.chat.groups.GroupListQuery;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.sendbird.android.SendBird;

import common.MessageOptions;
import common.ResourceProvider;
import common.SocialFeature;

import java.lang.reflect.Proxy;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list's paged channels and its live updates over the in-memory Sendbird service. */
@RunWith(RobolectricTestRunner.class)
public class ChatListLiveTest {
    /**
     * Read by the feature's user-id supplier on each connect.
     */
    private String userId = "1001";
    private SendbirdChatFeature chat;

    @Before
    public void setUp() {
        SendBird.init("chat-list-test", null);
        SocialFeature social = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class}, (proxy, method, args) -> null);
        // A local address that no test in this class serves; nothing here needs GraphQL.
        ApolloClient apollo = ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql")
                .okHttpClient(new OkHttpClient()).build();
        chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo, social, () -> userId, "", "", true);
    }

    private void connectAs(String id) {
        userId = id;
        // Reassigns the user before connecting, so the supplier hands the new id to this connect.
        chat.connectChat().blockingFirst();
    }

    /**
     * Returns with member 1002 connected; callers that need the creator reconnect as 1001.
     */
    private IChatChannel group(String name) {
        connectAs("1001");
        IChatChannel group = chat.requestGroupCreate(name, "", "https://invite.example/" + name, "token").blockingFirst();
        connectAs("1002");
        chat.getGroupById(group.getChannelUrl()).blockingFirst().joinChannel().blockingFirst();
        return group;
    }

    @Test
    public void pagedChannelsMoveUpOnNewMessagesAndShowWhoIsTyping() {
        group("Weekend League");
        group("Office Pool");
        group("College Friends");

        // the list loads in pages; the last page says there is no more
        GroupListQuery query = new GroupListQuery(chat.getChatListQuery(2), chat.getSendBirdDataExtractor());
        // Page size 2 over three groups gives 2 rows with more to come, then 1 row with
        // hasMoreGroups false.
        ChannelData first = query.fetchGroupList().blockingFirst();
        assertEquals(2, first.getChatChannelList().size());
        assertTrue(query.hasMoreGroups());
        ChannelData second = query.fetchGroupList().blockingFirst();
        assertEquals(1, second.getChatChannelList().size());
        assertFalse(query.hasMoreGroups());

        int[] updates = {0};
        // Channel events come through the supplier, and the handler keeps only the last size
        // onListUpdate reports.
        ChatListLiveVM live = new ChatListLiveVM(() -> chat.subscribeChannelEvents(),
                new ResourceProvider(RuntimeEnvironment.getApplication()), false, false,
                new ChatListLiveVM.ChatListLiveHandler() {
                    @Override public void listScrollToTop() { }
                    @Override public void onItemClicked(ChatListItemVM model) { }
                    @Override public void onListUpdate(int size) { updates[0] = size; }
                });
        // Both pages go in before subscribing, so live updates act on all three rows.
        live.getChatList().addAll(live.convertChannelDataToVM(first));
        live.getChatList().addAll(live.convertChannelDataToVM(second));
        live.setChannelTypingEventObservable(() -> chat.subscribeTypingEvent());
        live.subscribeForRealtimeUpdates();
        // Rows come newest first, so the first group created, Weekend League, sits at index 2.
        assertEquals("Weekend League", live.getChatList().get(2).getGroupName());

        // a message in the bottom chat brings it to the top
        String bottom = live.getChatList().get(2).getGroup().getChannelUrl();
        connectAs("1001");
        chat.getGroupChannelById(bottom).blockingFirst()
                .sendTextMessage("Team locked?", new MessageOptions(), "chat_window", null).blockingFirst();
        // The move shows only once the main looper has run. The list stays at 3 rows, so the chat
        // was moved rather than added twice, and onListUpdate reported 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bottom, live.getChatList().get(0).getGroup().getChannelUrl());
        assertEquals(3, live.getChatList().size());
        assertEquals(3, updates[0]);

        // someone typing in a chat shows on its row
        chat.getGroupChannelById(bottom).blockingFirst().sendTypingEvent(true);
        // The typing comes from 1001; the moved chat is now row 0, so its row carries the
        // indicator.
        shadowOf(Looper.getMainLooper()).idle();
        ChatListItemVM top = live.getChatList().get(0);
        assertTrue(top.getShouldShowTypingStatus().get());
        assertTrue(top.getTypingIndicatorText().get().endsWith("is typing…"));

        // Ends the live subscriptions started above.
        live.unsubscribeForRealtimeUpdates();
    }

    /** Another member reading a chat the user has not read leaves the unread badge on its row. */
    @Test
    public void anotherMemberReadingAChatLeavesTheUsersUnreadBadge() {
        // group leaves 1002 connected; the test reconnects as 1001 to send as the creator.
        IChatChannel group = group("Office Pool");
        connectAs("1001");
        IChatChannel theirs = chat.getGroupById(group.getChannelUrl()).blockingFirst();
        theirs.sendTextMessage("team locked?", new MessageOptions(), "chat_window", null).blockingFirst();
        theirs.sendTextMessage("deadline 7pm", new MessageOptions(), "chat_window", null).blockingFirst();
        connectAs("1002");
        ChatListLiveVM live = new ChatListLiveVM(() -> chat.subscribeChannelEvents(),
                new ResourceProvider(RuntimeEnvironment.getApplication()), false, false, null);
        live.getChatList().addAll(live.convertChannelDataToVM(
                new GroupListQuery(chat.getChatListQuery(100), chat.getSendBirdDataExtractor()).fetchGroupList().blockingFirst()));
        live.subscribeForRealtimeUpdates();
        ChatListItemVM row = live.findGroup(group.getChannelUrl());
        // The creator's two messages are unread for 1002, giving badge text 2.
        assertEquals("2", row.getUnreadCountText().get());

        connectAs("1001");
        // The read comes from 1001, the other member; after idling the looper, 1002's badge must
        // still read 2.
        theirs.markMessagesAsRead();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", row.getUnreadCountText().get());
        live.unsubscribeForRealtimeUpdates();
    }
}
