/*
 * Adapts Squad.invoke to Apollo's ResponseFieldMapper interface, so a reader on a squad object
 * yields a Squad; no parsing happens here.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class SquadMapper : ResponseFieldMapper<JoinWithInviteCodeQuery.Squad> {
    override fun map(responseReader: ResponseReader): JoinWithInviteCodeQuery.Squad {
        return JoinWithInviteCodeQuery.Squad.invoke(responseReader)
    }
}
