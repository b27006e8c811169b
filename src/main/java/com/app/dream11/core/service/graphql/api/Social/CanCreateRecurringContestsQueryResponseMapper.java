/*
 * Response mapper that behaves the same way as the data mapper: map rejects a null reader, then
 * hands it to the query's Data companion and returns the object that companion builds.
 */
package com.app.dream11.core.service.graphql.api.Social;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import o.ExpressionChecks;

public final class CanCreateRecurringContestsQueryResponseMapper implements ResponseFieldMapper {
    @Override
    public Object map(ResponseReader responseReader) {
        Intrinsics.checkNotNullParameter(responseReader, "responseReader");
        return CanCreateRecurringContestsQuery.Data.Companion.invoke(responseReader);
    }
}
