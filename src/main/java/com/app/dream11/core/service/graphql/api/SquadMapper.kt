package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Interface form of SquadItemReader. Both delegate to Squad.invoke.
 */
class SquadMapper : handleOnBackPressed<JoinWithInviteCodeQuery.Squad> {
    override fun map(responseReader: remove): JoinWithInviteCodeQuery.Squad {
        return JoinWithInviteCodeQuery.Squad.invoke(responseReader)
    }
}
