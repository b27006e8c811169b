/*
 * Runs SendbirdChatFeature end to end under Robolectric. Chat calls go to the in-memory Sendbird
 * service, while ban, report and report-reason calls go over Apollo to the backend started fresh
 * in each setUp. The feature is built with two things. One is a SocialFeature proxy that records
 * tracked events. The other is a user-id supplier that reads the userId field on every call, so
 * connectAs switches the signed-in user by reassigning that field and reconnecting. A test can
 * therefore play both the creator and a member of one group. tearDown stops the backend and clears
 * the base-url property pointing at it.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.core.service.graphql.BackendStandIn;
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation;
import com.app.dream11.model.NewEvents;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;

import common.MessageOptions;
import common.SocialFeature;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import o.BaseUrls;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat engine over the in-memory Sendbird service and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SendbirdChatFeatureTest {
    /**
     * Seeded by tests with bans and report reasons, and asked afterwards what it received.
     */
    private BackendStandIn backend;
    /**
     * First arguments of trackEvent calls on the SocialFeature proxy, in call order; the first
     * test reads index 0 as a NewEvents.
     */
    private final List<Object> tracked = new ArrayList<>();
    /**
     * Read through the supplier handed to the feature each time it asks, so reassigning it and
     * then connecting switches the user.
     */
    private String userId = "1001";
    private SendbirdChatFeature chat;

    @Before
    public void setUp() throws Exception {
        // Initialised before the feature is built; the context argument is null here.
        SendBird.init("chat-feature-test", null);
        backend = new BackendStandIn().start();
        // Set before BaseUrls is asked for the GraphQL url below; system properties are JVM-wide,
        // so tearDown clears it for later tests.
        System.setProperty("d11.baseUrl", backend.baseUrl());
        // Every call returns null; only trackEvent leaves a trace.
        SocialFeature social = (SocialFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SocialFeature.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackEvent")) tracked.add(args[0]);
                    return null;
                });
        ApolloClient apollo = ApolloClient.builder().serverUrl(BaseUrls.getGraphqlBaseUrl())
                .okHttpClient(new OkHttpClient()).build();
        chat = new SendbirdChatFeature(RuntimeEnvironment.getApplication(), apollo, social, () -> userId, "", "", true);
    }

    @After
    public void tearDown() {
        System.clearProperty("d11.baseUrl");
        backend.stop();
    }

    private void connectAs(String id) {
        userId = id;
        // Blocks until connected and checks that the session's user is the one just requested.
        assertEquals(id, chat.connectChat().blockingFirst().getUserId());
    }

    @Test
    public void createdGroupIsListedAndCarriesMessagesToAMemberWhoJoined() throws Exception {
        connectAs("1001");
        assertTrue(chat.isConnected());
        IChatChannel group = chat.requestGroupCreate("Weekend League", "", "https://invite.example/g1", "token").blockingFirst();
        assertEquals("https://invite.example/g1", chat.getGroupInviteLink(group.getChannelUrl()));

        connectAs("1002");
        assertTrue(chat.getGroupById(group.getChannelUrl()).blockingFirst().joinChannel().blockingFirst());
        // Subscribed as member 1002 before 1001 sends, so the one message sent below is the single
        // value the observer counts.
        TestObserver<GroupMessageEvent> events = chat.subscribeMessageEvents().test();
        List<GroupChannel> listed = new ArrayList<>();
        // The assertions right after read listed at once, so they rely on next calling back before
        // it returns; a page of 20 covers the one group.
        chat.getChatListQuery(20).next((list, e) -> listed.addAll(list));
        assertEquals(1, listed.size());
        assertEquals(group.getChannelUrl(), listed.get(0).getUrl());

        connectAs("1001");
        chat.getGroupChannelById(group.getChannelUrl()).blockingFirst()
                .sendTextMessage("Who is playing tonight?", new MessageOptions(), "chat_window", null).blockingFirst();
        events.assertValueCount(1);
        GroupMessageEvent event = events.values().get(0);
        assertEquals(group.getChannelUrl(), event.getChannelUrl());
        assertEquals("Who is playing tonight?", event.getNewMessage().getMessage());
        events.dispose();

        // One group was listed, so chatCount is expected as 1; reading tracked.get(0) assumes no
        // earlier trackEvent call in this test.
        chat.trackChatListLoadedEvent("GROUP", listed.size());
        assertEquals(1, ((NewEvents) tracked.get(0)).getPropertiesMap().get("chatCount"));
    }

    @Test
    public void banAndReportGoThroughTheBackend() {
        // userId is still 1001 from its initialiser, so the feature asks the backend about the
        // user banned here; the ban time read back must lie in the future.
        backend.banFromChat(1001, 60);
        assertEquals(Boolean.TRUE, chat.isUserBannedFromChat().blockingFirst().isUserBannedFromChat());
        assertTrue(chat.getUserBanTime() > System.currentTimeMillis());

        Response<ReportMessageMutation.Data> report =
                chat.reportAbuseMessage(2, 5, "msg-7", "spam", "channel-1", "false").blockingFirst();
        assertEquals(Boolean.TRUE, report.getData().getReportMessage());
        // Checks that the report reached the backend, not only that the mutation answered true.
        assertTrue(backend.isReported("msg-7"));
    }

    @Test
    public void profileReportReasonsCarryTheIdsAReportSends() {
        // The id 4 given here must come back on the parsed reason.
        backend.addReportReason("PROFILE", 4, "Fake profile");

        GetReportAbuseReasonsQuery.ReportAbuseReason reason =
                chat.getReportProfileReasonListing().blockingFirst().getData().getReportAbuseReasons().get(0);

        assertEquals("Fake profile", reason.getReason());
        assertEquals(Integer.valueOf(4), reason.getId());
    }
}
