/*
 * Function object for any place that expects a ResponseReader-to-ContestSummary function; each
 * call passes the reader to ContestSummary's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeContestSummaryReader : Function1<ResponseReader, ContestSummary> {

    override fun invoke(reader: ResponseReader)
    : ContestSummary =  ContestSummary.invoke(reader)
}
