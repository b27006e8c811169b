/*
 * Function object that builds a ContestShareQuery.Squad from a ResponseReader by delegating to
 * Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchSquadReader : (ResponseReader) -> ContestShareQuery.Squad {
    override fun invoke(reader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(reader)
}
