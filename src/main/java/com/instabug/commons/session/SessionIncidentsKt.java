/*
 * Turns session incidents into per-session IBGSessionData payloads. toSessionDataMap groups
 * incidents by session id, and for each group buildSessionData groups them by type, maps each type
 * to a short tag, keeps only non-null incident ids and writes them as a JSON object of tag to id
 * array under the "cd" key. attachLinkedSessions then adds an empty "cd" payload for each listed
 * session id missing from the map. All grouping uses LinkedHashMap, so output order follows the
 * order in which sessions and types first appear in the input.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import o.ExpressionChecks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionIncidentsKt {

    private static final IBGSessionData toSessionData(Map<String, ? extends List<String>> buildSessionData) throws JSONException {
        return new IBGSessionData("cd", toJson(buildSessionData));
    }

    /**
     * Each type has its own tag, so no two groups can collide in the JSON; any type not listed
     * throws NoWhenBranchMatchedException, which aborts building that session's data.
     */
    private static final String toTypeTag(Incident.Type type) {
        switch (type) {
            case ANR:
                return "anr";
            case BG_ANR:
                return "bg_anr";
            case FatalHang:
                return "fh";
            case FatalCrash:
                return "f";
            case NonFatalCrash:
                return "nf";
            case NDKCrash:
                return "ndkc";
            case Termination:
                return "ats";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Example: [ANR with id a, FatalCrash with id b, ANR with null id] gives {"anr": [first,
     * third], "f": [second]}, keyed in first-seen order.
     */
    private static final Map<String, List<SessionIncident>> groupByType(List<? extends SessionIncident> list) {
        Map<Incident.Type, List<SessionIncident>> linkedHashMap = new LinkedHashMap<>();
        for (SessionIncident incident : list) {
            Incident.Type type = incident.getIncidentType();
            List<SessionIncident> group = linkedHashMap.get(type);
            if (group == null) {
                group = new ArrayList<>();
                linkedHashMap.put(type, group);
            }
            group.add(incident);
        }
        // Type keys are swapped for tags in a second pass that keeps the same order.
        Map<String, List<SessionIncident>> linkedHashMap2 = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry<Incident.Type, List<SessionIncident>> entry : linkedHashMap.entrySet()) {
            linkedHashMap2.put(toTypeTag(entry.getKey()), entry.getValue());
        }
        return linkedHashMap2;
    }

    public static final Map<String, List<SessionIncident>> groupBySessionId(List<? extends SessionIncident> list) {
        ExpressionChecks.InstrumentAction(list, "incidents");
        Map<String, List<SessionIncident>> linkedHashMap = new LinkedHashMap<>();
        for (SessionIncident incident : list) {
            String sessionId = incident.getSessionId();
            List<SessionIncident> group = linkedHashMap.get(sessionId);
            if (group == null) {
                group = new ArrayList<>();
                linkedHashMap.put(sessionId, group);
            }
            group.add(incident);
        }
        return linkedHashMap;
    }

    private static final Map<String, List<String>> extractIncidentIds(Map<String, ? extends List<SessionIncident>> map) {
        Map<String, List<String>> mutableMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
        for (Map.Entry<String, ? extends List<SessionIncident>> entry : map.entrySet()) {
            List<String> incidentIds = new ArrayList<>();
            for (SessionIncident incident : entry.getValue()) {
                String incidentId = incident.getIncidentId();
                // Incidents without an id are skipped, so a type whose incidents all lack ids ends
                // up with an empty list.
                if (incidentId == null) {
                    continue;
                }
                incidentIds.add(incidentId);
            }
            mutableMap.put(entry.getKey(), incidentIds);
        }
        return mutableMap;
    }

    /**
     * The result has one entry per distinct session id in the input, and an empty list gives an
     * empty map.
     */
    public static final Map<String, IBGSessionData> toSessionDataMap(List<? extends SessionIncident> list) throws JSONException {
        ExpressionChecks.InstrumentAction(list, "incidents");
        Map<String, List<SessionIncident>> groupByMap = groupBySessionId(list);
        Map<String, IBGSessionData> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(groupByMap.size()));
        for (Map.Entry<String, List<SessionIncident>> entry : groupByMap.entrySet()) {
            linkedHashMap.put(entry.getKey(), buildSessionData(entry.getValue()));
        }
        return linkedHashMap;
    }

    private static final JSONObject toJson(Map<String, ? extends List<String>> map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
            List<String> list = entry.getValue();
            // Types without any incident id are left out.
            if (list.isEmpty()) {
                continue;
            }
            jSONObject.put(entry.getKey(), new JSONArray(list));
        }
        return jSONObject;
    }

    public static final IBGSessionData buildSessionData(List<? extends SessionIncident> list) throws JSONException {
        ExpressionChecks.InstrumentAction(list, "incidents");
        // Continuing the example above, this yields {"anr": ["a"], "f": ["b"]}; if every id were
        // null, the payload would be an empty JSON object.
        return toSessionData(extractIncidentIds(groupByType(list)));
    }

    public static final Map<String, IBGSessionData> attachLinkedSessions(Map<String, IBGSessionData> map, List<String> list) {
        ExpressionChecks.InstrumentAction(map, "linkedSessions");
        ExpressionChecks.InstrumentAction(list, "fullSessions");
        // Session ids in fullSessions that already appear in linkedSessions are dropped; a
        // repeated id that remains still gets a single entry, since map puts overwrite.
        Iterable values = CollectionsKt.minus((Iterable) list, (Iterable) map.keySet());
        // Capacity is sized from the remaining ids but never drops below 16.
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10)), 16));
        for (Object sessionId : values) {
            linkedHashMap.put(sessionId, new IBGSessionData("cd", new JSONObject()));
        }
        // plus lets linkedSessions win on any shared key and places the new empty payloads before
        // the existing entries; neither input map is modified.
        return MapsKt.plus(linkedHashMap, (Map) map);
    }
}
