package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Function-object reader for Round. Parsing lives in Round.invoke, which RoundMapper also uses.
 */
internal object RoundReader : (remove) -> JoinWithInviteCodeQuery.Round {
    override operator fun invoke(
        reader: remove
    ): JoinWithInviteCodeQuery.Round {
        return JoinWithInviteCodeQuery.Round.invoke(reader)
    }
}
