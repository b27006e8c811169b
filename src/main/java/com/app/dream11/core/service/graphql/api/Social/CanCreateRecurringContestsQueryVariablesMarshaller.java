/*
 * Writes the query's variables into an Apollo InputFieldWriter; groupId is the only field written,
 * under the same key the variables map uses.
 */
package com.app.dream11.core.service.graphql.api.Social;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import o.ExpressionChecks;

public final class CanCreateRecurringContestsQueryVariablesMarshaller implements InputFieldMarshaller {
    final CanCreateRecurringContestsQuery query;

    public CanCreateRecurringContestsQueryVariablesMarshaller(CanCreateRecurringContestsQuery query) {
        this.query = query;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The key must stay "groupId" to match valueMap; any IOException from the writer
        // propagates to the caller.
        writer.writeString("groupId", this.query.getGroupId());
    }
}
