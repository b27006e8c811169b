/*
 * Lets Apollo parse a Round through the ResponseFieldMapper interface; map only forwards the
 * reader to Round.invoke, which reads the fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class RoundMapper : ResponseFieldMapper<JoinWithInviteCodeQuery.Round> {
    override fun map(responseReader: ResponseReader): JoinWithInviteCodeQuery.Round {
        return JoinWithInviteCodeQuery.Round.invoke(responseReader)
    }
}
