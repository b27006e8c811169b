package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Function-object form of LeagueDetailsFromInviteCodeMapper. Both call
 * LeagueDetailsFromInviteCode.invoke.
 */
internal object LeagueDetailsFromInviteCodeReader :
    (remove) -> JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode {
    override operator fun invoke(reader: remove): JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode {
        return JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode.invoke(reader)
    }
}
