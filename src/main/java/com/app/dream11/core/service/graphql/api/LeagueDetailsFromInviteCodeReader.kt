/*
 * Wraps LeagueDetailsFromInviteCode.invoke as a stateless singleton function object, so code
 * expecting a (ResponseReader) -> value function can pass it to parse.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object LeagueDetailsFromInviteCodeReader :
    (ResponseReader) -> JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode {
    override operator fun invoke(reader: ResponseReader): JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode {
        return JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode.invoke(reader)
    }
}
