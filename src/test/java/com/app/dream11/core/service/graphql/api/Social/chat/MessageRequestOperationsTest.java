package com.app.dream11.core.service.graphql.api.Social.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.app.dream11.core.service.graphql.BackendStandIn;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import o.BaseUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Message-request operations sent by the GraphQL client to the backend stand-in and parsed back. */
public class MessageRequestOperationsTest {

    private BackendStandIn backend;
    private ApolloClient client;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStandIn().start();
        System.setProperty("d11.baseUrl", backend.baseUrl());
        client = ApolloClient.builder()
                .serverUrl(BaseUrls.getGraphqlBaseUrl())
                .okHttpClient(new OkHttpClient())
                .build();
    }

    @After
    public void tearDown() {
        System.clearProperty("d11.baseUrl");
        backend.stop();
    }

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
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void acceptingARequestLowersTheCountAndJoinsTheChannel() throws Exception {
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
        backend.addMessageRequest("channel-1", "guid-a");

        AcceptMessageRequestMutation.Data accepted =
                await(client.mutate(new AcceptMessageRequestMutation("channel-1", "guid-b"))).getData();

        assertEquals(Boolean.FALSE, accepted.getAcceptMessageRequestV2());
        MessageRequestCountQuery.Data count = await(client.query(new MessageRequestCountQuery())).getData();
        assertEquals(Integer.valueOf(1), count.getMessageRequestCount());
    }
}
