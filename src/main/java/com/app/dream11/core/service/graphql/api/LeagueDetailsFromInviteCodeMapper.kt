package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Interface form of LeagueDetailsFromInviteCodeReader. Parsing changes belong in
 * LeagueDetailsFromInviteCode.invoke.
 */
class LeagueDetailsFromInviteCodeMapper : handleOnBackPressed<JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode> {
    override fun map(responseReader: remove): JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode {
        return JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode.invoke(responseReader)
    }
}
