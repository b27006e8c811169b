package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads one entry of the squads list as a [JoinWithInviteCodeQuery.Squad] object.
 */
internal object SquadsReader : (remove.valueOf) -> JoinWithInviteCodeQuery.Squad {
    override operator fun invoke(
        reader: remove.valueOf
    ): JoinWithInviteCodeQuery.Squad {
        // The cast throws if values returns null or another type, instead of yielding null.
        return reader.values(SquadItemReader) as JoinWithInviteCodeQuery.Squad
    }
}
