package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Interface form of RoundReader. Both delegate to Round.invoke.
 */
class RoundMapper : handleOnBackPressed<JoinWithInviteCodeQuery.Round> {
    override fun map(responseReader: remove): JoinWithInviteCodeQuery.Round {
        return JoinWithInviteCodeQuery.Round.invoke(responseReader)
    }
}
