/*
 * Supplies ContestSummary.invoke as one shared function object for use wherever a function from
 * ResponseReader to ContestSummary is expected, such as readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchContestSummaryReader : Function1<ResponseReader, ContestSummary> {
    override fun invoke(reader: ResponseReader): ContestSummary = ContestSummary.invoke(reader)
}
