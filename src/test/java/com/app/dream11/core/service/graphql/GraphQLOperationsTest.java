/*
 * Sends ProfileQuery, MakeGroupAdminMutation, DynamicContestChatCardQuery,
 * MessageRequestCountQuery, AcceptMessageRequestMutation and ExitChannelMutation over HTTP to a
 * BackendStandIn started fresh for each test. Each test checks both the parsed Data and the
 * backend's own state. setUp sets the d11.baseUrl property before reading
 * BaseUrls.getGraphqlBaseUrl for the client. tearDown clears that property and stops the server.
 * Each test seeds the backend, blocks on each call through await, and asserts.
 */
package com.app.dream11.core.service.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery;
import com.app.dream11.core.service.graphql.api.profile.ProfileQuery;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;

import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import o.BaseUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The written operations sent to the backend stand-in and their typed Data parsed back. */
public class GraphQLOperationsTest {

    private BackendStandIn backend;
    private ApolloClient client;

    @Before
    public void setUp() throws Exception {
        // start() returns the running backend, so its baseUrl is known before the property is set.
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        // The app registers a Date adapter for CustomType.DATE the same way (NetworkModule).
        CustomTypeAdapter<Date> dates = new CustomTypeAdapter<Date>() {
            @Override
            public Date decode(CustomTypeValue<?> value) {
                // Reads the scalar's text as an ISO instant; Instant.parse throws
                // DateTimeParseException on text that is not one.
                return Date.from(Instant.parse(value.value.toString()));
            }

            @Override
            public CustomTypeValue<?> encode(Date value) {
                // Writes the date back as its ISO instant text, the form decode reads.
                return new CustomTypeValue.GraphQLString(value.toInstant().toString());
            }
        };
        client = ApolloClient.builder()
                .serverUrl(BaseUrls.getGraphqlBaseUrl())
                .okHttpClient(new OkHttpClient())
                .addCustomTypeAdapter(CustomType.DATE, dates)
                .build();
    }

    @After
    public void tearDown() {
        System.clearProperty("d11.baseUrl");
        backend.stop();
    }

    /**
     * Turns the enqueue callback into a blocking result. A response completes the future, and a
     * failure completes it exceptionally, so get throws ExecutionException wrapping the
     * ApolloException. Waiting past 60 seconds throws TimeoutException.
     */
    private static <T> Response<T> await(ApolloCall<T> call) throws Exception {
        CompletableFuture<Response<T>> result = new CompletableFuture<>();
        call.enqueue(new ApolloCall.Callback<T>() {
            @Override
            public void onResponse(Response<T> response) {
                result.complete(response);
            }

            @Override
            public void onFailure(ApolloException e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(60, TimeUnit.SECONDS);
    }

    @Test
    public void profileQueryReadsTheUserWithFollowCounts() throws Exception {
        // User 7 is followed by 8 and 9 and follows 9 alone, so the counts below are 2 followers
        // and 1 following.
        backend.addUser(7, "Asha");
        backend.follow(8, 7);
        backend.follow(9, 7);
        backend.follow(7, 9);

        ProfileQuery.Data data = await(client.query(new ProfileQuery(
                7, Collections.singletonList("cricket"), 10, "", true, false))).getData();

        ProfileQuery.User user = data.getUser();
        assertEquals("Asha", user.getName());
        assertEquals(2, user.getCountOfFollowers().getCount());
        assertEquals(1, user.getCountOfFollowing().getCount());
        // The profile answer carries no recent matches for this call.
        assertNull(user.getRecentMatches());
    }

    @Test
    public void makeGroupAdminPromotesAMemberOfTheGroup() throws Exception {
        // The group and its member 5 are seeded first. The test checks the mutation's success flag
        // and the backend's admin state.
        backend.addGroup("group-1");
        backend.addMember("5", "group-1");

        MakeGroupAdminMutation.Data data = await(client.mutate(
                new MakeGroupAdminMutation("group-1", Collections.singletonList("5")))).getData();

        assertTrue(data.getAddAdminInGroup().getSuccess());
        assertTrue(backend.isAdmin("5", "group-1"));
    }

    @Test
    public void contestCardParsesItsMatchTimeAndTheJoinedTeams() throws Exception {
        // The query below asks for 3 and 42 with contest c-1, matching the ids seeded here.
        backend.addContest("c-1", 3, "Premier League", 42, "Mega", 100, 49.0, "NOT_STARTED",
                "2026-12-20T14:00:00Z");
        // After this one join, currentSize is 1 and the team name comes back through the
        // ContestTeams fragment.
        backend.joinContest("c-1", 11, "Team 1", 7);

        DynamicContestChatCardQuery.Contest contest = await(client.query(
                new DynamicContestChatCardQuery("cricket", 3, 42, "c-1"))).getData().getContest();

        assertEquals(MatchStatus.NOT_STARTED, contest.getMatch().getStatus());
        // The start time goes through the Date adapter registered in setUp, so it equals the same
        // instant parsed here.
        assertEquals(Date.from(Instant.parse("2026-12-20T14:00:00Z")), contest.getMatch().getStartTime());
        assertEquals("Premier League", contest.getTour().getName());
        assertTrue(contest.getHasJoined());
        assertEquals(1, contest.getCurrentSize());
        assertEquals("Team 1", contest.getMyTeams().get(0).getFragments().getContestTeams().getName());
        // A delta of 0.0 works because 49.0 is exact in a double.
        assertEquals(49.0, contest.getEntryFee().getAmount(), 0.0);
    }

    @Test
    public void acceptingARequestLowersTheCountAndJoinsTheChannel() throws Exception {
        // Two pending requests, so the count starts at 2. Accepting channel-1 with guid-a drops it
        // to 1 and makes guid-a a member; exiting removes that membership.
        backend.addMessageRequest("channel-1", "guid-a");
        backend.addMessageRequest("channel-2", "guid-b");

        MessageRequestCountQuery.Data count = await(client.query(new MessageRequestCountQuery())).getData();
        assertEquals(Integer.valueOf(2), count.getMessageRequestCount());

        AcceptMessageRequestMutation.Data accepted =
                await(client.mutate(new AcceptMessageRequestMutation("channel-1", "guid-a"))).getData();
        assertEquals(Boolean.TRUE, accepted.getAcceptMessageRequestV2());
        assertTrue(backend.isMember("guid-a", "channel-1"));

        count = await(client.query(new MessageRequestCountQuery())).getData();
        assertEquals(Integer.valueOf(1), count.getMessageRequestCount());

        ExitChannelMutation.Data exited = await(client.mutate(new ExitChannelMutation("guid-a"))).getData();
        assertEquals(Boolean.TRUE, exited.getExitChannel());
        assertFalse(backend.isMember("guid-a", "channel-1"));
    }

    @Test
    public void acceptingWithAnotherUsersGuidIsRefused() throws Exception {
        // Only guid-a's request exists. Accepting it with guid-b returns FALSE and the count stays
        // at 1, so a refused accept changes nothing.
        backend.addMessageRequest("channel-1", "guid-a");

        AcceptMessageRequestMutation.Data accepted =
                await(client.mutate(new AcceptMessageRequestMutation("channel-1", "guid-b"))).getData();

        assertEquals(Boolean.FALSE, accepted.getAcceptMessageRequestV2());
        MessageRequestCountQuery.Data count = await(client.query(new MessageRequestCountQuery())).getData();
        assertEquals(Integer.valueOf(1), count.getMessageRequestCount());
    }
}
