package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the squad list as a nested object.
internal object PromotionalMatchesMatchSquadsReader : Function1<ResponseReader.ListItemReader, Squad> {
    /**
     * The element's fields are parsed by MatchSquadItemReader inside the nested reader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Squad = reader.readObject(MatchSquadItemReader)
}
