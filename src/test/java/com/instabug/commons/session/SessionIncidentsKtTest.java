/*
 * Feeds four incidents from two sessions through toSessionDataMap and checks the map it builds per
 * session. It then passes that map, with a list of linked session ids, through
 * attachLinkedSessions. Sessions missing from the map are added with empty data, and existing ones
 * keep theirs.
 */
package com.instabug.commons.session;

import static org.junit.Assert.assertEquals;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * Each session's incidents become its "cd" data: the incident ids under their type's tag; the
 * sessions that had none get empty data.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionIncidentsKtTest {

    @Test
    public void incidentsAreListedPerSessionUnderTheirTypeTag() throws Exception {
        // s1's incidents are not adjacent because s2's sits between them, so they must be gathered
        // by session id. The assertion below expects keys in the order each session first appears:
        // s1, then s2.
        Map<String, IBGSessionData> data = SessionIncidentsKt.toSessionDataMap(Arrays.asList(
                new SessionIncident("s1", "a", Incident.Type.FatalCrash, 0, 1L),
                new SessionIncident("s2", null, Incident.Type.NonFatalCrash, 0, 2L),
                new SessionIncident("s1", "b", Incident.Type.ANR, 0, 3L),
                new SessionIncident("s1", "c", Incident.Type.FatalCrash, 0, 4L)));

        assertEquals(new ArrayList<>(Arrays.asList("s1", "s2")), new ArrayList<>(data.keySet()));
        assertEquals("cd", data.get("s1").getFeatureKey());
        // Fatal crashes a and c go under "f" in input order, and ANR b goes under "anr". The tags
        // follow the order in which their types first occur.
        assertEquals("{\"f\":[\"a\",\"c\"],\"anr\":[\"b\"]}", data.get("s1").getFeatureData().toString());
        // s2's only incident has a null id, and its data comes out as an empty object.
        assertEquals("{}", data.get("s2").getFeatureData().toString());

        // s1 is already in the map and s3 is not, while s2 stays even though it is not in the
        // linked list, giving three entries.
        Map<String, IBGSessionData> all = SessionIncidentsKt.attachLinkedSessions(data, Arrays.asList("s1", "s3"));
        assertEquals(3, all.size());
        assertEquals("{}", all.get("s3").getFeatureData().toString());
        assertEquals("{\"f\":[\"a\",\"c\"],\"anr\":[\"b\"]}", all.get("s1").getFeatureData().toString());
    }
}
