package com.app.dream11.core.service.graphql.api.Social;

import java.io.IOException;

import o.OnBackPressedCallback;
import o.addCancellationSignal;
import o.initializeReflectiveFields;

public final class CanCreateRecurringContestsQuery$variables$1$marshaller$$inlined$invoke$1 implements OnBackPressedCallback {
    final CanCreateRecurringContestsQuery query;

    public CanCreateRecurringContestsQuery$variables$1$marshaller$$inlined$invoke$1(CanCreateRecurringContestsQuery query) {
        this.query = query;
    }

    @Override
    public void marshal(initializeReflectiveFields writer) throws IOException {
        addCancellationSignal.Instrument(writer, "writer");
        // The key "groupId" must match the one in valueMap, so the written variables and the
        // variable map agree.
        writer.valueOf("groupId", this.query.getGroupId());
    }
}
