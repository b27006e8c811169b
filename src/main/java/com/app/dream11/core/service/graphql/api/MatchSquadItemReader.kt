package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses one squad object; PromotionalMatchesMatchSquadsReader applies it to each list element through readObject.
 */
internal object MatchSquadItemReader : Function1<ResponseReader, Squad> {
    override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}
