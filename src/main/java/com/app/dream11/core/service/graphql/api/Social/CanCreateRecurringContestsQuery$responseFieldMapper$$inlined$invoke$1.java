package com.app.dream11.core.service.graphql.api.Social;

import o.addCancellationSignal;
import o.handleOnBackPressed;
import o.remove;

/**
 * Same body as the Data companion mapper; change both together if response parsing changes.
 */
public final class CanCreateRecurringContestsQuery$responseFieldMapper$$inlined$invoke$1 implements handleOnBackPressed {
    @Override
    public Object map(remove responseReader) {
        addCancellationSignal.Instrument(responseReader, "responseReader");
        return CanCreateRecurringContestsQuery.Data.Companion.invoke(responseReader);
    }
}
