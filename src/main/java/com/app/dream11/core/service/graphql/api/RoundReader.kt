/*
 * Singleton function object that turns a ResponseReader into a Round by delegating to
 * Round.invoke; it keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object RoundReader : (ResponseReader) -> JoinWithInviteCodeQuery.Round {
    override operator fun invoke(
        reader: ResponseReader
    ): JoinWithInviteCodeQuery.Round {
        return JoinWithInviteCodeQuery.Round.invoke(reader)
    }
}
