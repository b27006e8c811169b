/*
 * Function object that parses one Squad by delegating to Squad.invoke; SquadsReader passes it to
 * ListItemReader.readObject for each list entry.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object SquadItemReader : (ResponseReader) -> JoinWithInviteCodeQuery.Squad {
    override operator fun invoke(
        reader: ResponseReader
    ): JoinWithInviteCodeQuery.Squad {
        return JoinWithInviteCodeQuery.Squad.invoke(reader)
    }
}
