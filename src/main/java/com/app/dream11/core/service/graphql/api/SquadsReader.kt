package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Reads one entry of the squads list as a [JoinWithInviteCodeQuery.Squad] object.
 */
internal object SquadsReader : (ResponseReader.ListItemReader) -> JoinWithInviteCodeQuery.Squad {
    override operator fun invoke(
        reader: ResponseReader.ListItemReader
    ): JoinWithInviteCodeQuery.Squad {
        // The cast throws if values returns null or another type, instead of yielding null.
        return reader.readObject(SquadItemReader) as JoinWithInviteCodeQuery.Squad
    }
}
