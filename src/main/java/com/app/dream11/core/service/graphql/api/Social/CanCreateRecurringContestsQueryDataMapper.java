/*
 * Apollo response mapper for the can-create-recurring-contests query: map rejects a null reader,
 * then returns whatever the query's Data companion builds from that reader.
 */
package com.app.dream11.core.service.graphql.api.Social;

import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import o.ExpressionChecks;

public final class CanCreateRecurringContestsQueryDataMapper implements ResponseFieldMapper {
    @Override
    public Object map(ResponseReader responseReader) {
        Intrinsics.checkNotNullParameter(responseReader, "responseReader");
        return CanCreateRecurringContestsQuery.Data.Companion.invoke(responseReader);
    }
}
