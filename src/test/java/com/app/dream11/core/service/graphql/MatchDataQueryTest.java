/*
 * Parses a fixed JSON answer through MatchDataQuery.parse with no client or server, using
 * ScalarTypeAdapters that map CustomType.DATE to DateAdapter. It then walks the typed result
 * through the MatchData, NetworkInfoFragment and NetworkMemberTeam fragments. It checks the id,
 * the enum status, the network's total count, one filled team and one team whose fields are null.
 */
package com.app.dream11.core.service.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.fragment.MatchData;
import com.app.dream11.core.service.graphql.api.fragment.NetworkInfoFragment;
import com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;

import java.util.Collections;

import o.DateAdapter;
import okio.ByteString;

import org.junit.Test;

/** A match answer parsed through MatchDataQuery's mapper, down to the teams of the user's network. */
public class MatchDataQueryTest {

    /**
     * startTime is a DATE field, read through the adapter given below. The second team has null
     * name and null profilePic, to cover nullable fields.
     */
    private static final String ANSWER = "{\"data\":{\"match\":{\"__typename\":\"Match\",\"id\":7,\"name\":\"IND vs AUS\","
            + "\"startTime\":\"2026-12-15T10:00:00.000Z\",\"status\":\"NOT_STARTED\",\"squads\":[],"
            + "\"tour\":{\"__typename\":\"Tour\",\"id\":3,\"name\":\"Series\",\"slug\":\"series\"},"
            + "\"myNetworkInfo\":{\"__typename\":\"MyNetworkInfo\",\"networkMemberTeams\":["
            + "{\"__typename\":\"TeamsInNetwork\",\"name\":\"Rohit XI\",\"profilePic\":[{\"__typename\":\"Artwork\",\"src\":\"http://127.0.0.1/r.png\"}]},"
            + "{\"__typename\":\"TeamsInNetwork\",\"name\":null,\"profilePic\":null}],\"totalCount\":2}}}}";

    @Test
    public void networkTeamsOfTheMatchAreRead() throws Exception {
        MatchDataQuery query = new MatchDataQuery("cricket", 3, 7, false, Input.fromNullable(true), Input.fromNullable(false));
        // A single-entry map: DATE is the only custom scalar given an adapter.
        ScalarTypeAdapters adapters = new ScalarTypeAdapters(
                Collections.<com.apollographql.apollo.api.ScalarType, CustomTypeAdapter<?>>singletonMap(CustomType.DATE, new DateAdapter()));

        // parse reads the UTF-8 bytes of ANSWER directly into the generated Data classes.
        Response<MatchDataQuery.Data> response = query.parse(ByteString.encodeUtf8(ANSWER), adapters);

        // Match fields are reached through the MatchData fragment rather than on the match object
        // itself.
        MatchData match = response.getData().getMatch().getFragments().getMatchData();
        assertEquals(7, match.getId());
        assertEquals(MatchStatus.NOT_STARTED, match.getStatus());
        NetworkInfoFragment network = match.getMyNetworkInfo().getFragments().getNetworkInfoFragment();
        // Integer.valueOf makes this an Object comparison with the nullable Integer count.
        assertEquals(Integer.valueOf(2), network.getTotalCount());
        NetworkMemberTeam first = network.getNetworkMemberTeams().get(0).getFragments().getNetworkMemberTeam();
        assertEquals("Rohit XI", first.getName());
        assertEquals("http://127.0.0.1/r.png", first.getProfilePic().get(0).getSrc());
        // The team with null fields still parses, and both getters return null instead of failing.
        NetworkMemberTeam second = network.getNetworkMemberTeams().get(1).getFragments().getNetworkMemberTeam();
        assertNull(second.getName());
        assertNull(second.getProfilePic());
    }
}
