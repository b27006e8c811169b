/*
 * Operation variables for the recurring-contests query, holding a reference to the query and
 * exposing its single groupId input two ways: as a name-to-value map and through a marshaller that
 * writes it to a request.
 */
package com.app.dream11.core.service.graphql.api.Social;

import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

public final class CanCreateRecurringContestsQueryVariables extends Operation.Variables {
    final CanCreateRecurringContestsQuery query;

    CanCreateRecurringContestsQueryVariables(CanCreateRecurringContestsQuery query) {
        super();
        this.query = query;
    }

    @Override
    public Map<String, Object> valueMap() {
        // LinkedHashMap keeps insertion order; groupId is fetched from the query each time this
        // runs rather than stored in this object.
        Map<String, Object> map = (Map) new LinkedHashMap<>();
        map.put("groupId", this.query.getGroupId());
        return map;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        CanCreateRecurringContestsQuery query = this.query;
        // Each call builds a new marshaller that shares the same query reference.
        return (InputFieldMarshaller) new CanCreateRecurringContestsQueryVariablesMarshaller(query);
    }
}
