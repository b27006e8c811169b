/*
 * Adapts the Apollo ResponseFieldMapper interface to LeagueDetailsFromInviteCode by handing the
 * reader straight to that type's invoke, which does all the field parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class LeagueDetailsFromInviteCodeMapper : ResponseFieldMapper<JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode> {
    override fun map(responseReader: ResponseReader): JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode {
        return JoinWithInviteCodeQuery.LeagueDetailsFromInviteCode.invoke(responseReader)
    }
}
