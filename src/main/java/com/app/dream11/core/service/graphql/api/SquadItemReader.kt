package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Parses one squad object. SquadsReader applies it to each list element.
 */
internal object SquadItemReader : (remove) -> JoinWithInviteCodeQuery.Squad {
    override operator fun invoke(
        reader: remove
    ): JoinWithInviteCodeQuery.Squad {
        return JoinWithInviteCodeQuery.Squad.invoke(reader)
    }
}
