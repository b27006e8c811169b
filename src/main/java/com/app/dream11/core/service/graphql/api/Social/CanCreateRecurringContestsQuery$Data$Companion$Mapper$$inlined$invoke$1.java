package com.app.dream11.core.service.graphql.api.Social;

import o.addCancellationSignal;
import o.handleOnBackPressed;
import o.remove;

/**
 * Builds the response Data through its companion, so this mapper and responseFieldMapper produce
 * Data the same way.
 */
public final class CanCreateRecurringContestsQuery$Data$Companion$Mapper$$inlined$invoke$1 implements handleOnBackPressed {
    @Override
    public Object map(remove responseReader) {
        addCancellationSignal.Instrument(responseReader, "responseReader");
        return CanCreateRecurringContestsQuery.Data.Companion.invoke(responseReader);
    }
}
