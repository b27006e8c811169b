/*
 * Adapts ContestSummary's invoke to Apollo's ResponseFieldMapper interface, so the response reader
 * passes through unchanged and the built summary comes back as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummaryMapper : ResponseFieldMapper<ContestSummary?> {

    override fun map(responseReader: ResponseReader): ContestSummary? = ContestSummary.invoke(responseReader)
}
