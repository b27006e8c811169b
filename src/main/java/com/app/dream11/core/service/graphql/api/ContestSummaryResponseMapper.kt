/*
 * Adapts ContestSummary parsing to Apollo's ResponseFieldMapper interface; map does no reading
 * itself and returns whatever ContestSummary.invoke builds from the given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummaryResponseMapper : ResponseFieldMapper<ContestSummary?> {
    override fun map(responseReader: ResponseReader): ContestSummary? =
        ContestSummary.invoke(responseReader)
}
