package com.app.dream11.core.service.graphql.api.Social;

import java.util.LinkedHashMap;
import java.util.Map;

import o.ComponentActivity$3;
import o.OnBackPressedCallback;

public final class CanCreateRecurringContestsQuery$variables$1 extends ComponentActivity$3.values {
    final CanCreateRecurringContestsQuery query;

    CanCreateRecurringContestsQuery$variables$1(CanCreateRecurringContestsQuery query) {
        super();
        this.query = query;
    }

    @Override
    public Map<String, Object> valueMap() {
        // LinkedHashMap keeps insertion order, so entries come out in the order they are put.
        Map<String, Object> map = (Map) new LinkedHashMap<>();
        map.put("groupId", this.query.getGroupId());
        return map;
    }

    @Override
    public OnBackPressedCallback marshaller() {
        OnBackPressedCallback.Instrument companion = OnBackPressedCallback.valueOf;
        CanCreateRecurringContestsQuery query = this.query;
        // The companion read above goes unused; the marshaller keeps the query and reads
        // getGroupId only when marshal runs, not here.
        return (OnBackPressedCallback) new CanCreateRecurringContestsQuery$variables$1$marshaller$$inlined$invoke$1(query);
    }
}
