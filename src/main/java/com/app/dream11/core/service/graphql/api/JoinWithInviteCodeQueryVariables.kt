/*
 * Supplies the variables of a JoinWithInviteCodeQuery, both as a name-to-value map and as a
 * marshaller that writes the same three names, reading the query's properties each time either is
 * called.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
/**
 * Variables of the given [JoinWithInviteCodeQuery].
 */
class JoinWithInviteCodeQueryVariables internal constructor(
    private val query: JoinWithInviteCodeQuery
) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
        "inviteCode" to query.inviteCode,
        "site" to query.site,
        "roundId" to query.roundId
    )

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeString("inviteCode", query.inviteCode)
            writer.writeString("site", query.site)
            // roundId is written as an Int, while inviteCode and site go out as strings.
            writer.writeInt("roundId", query.roundId)
        }
    }
}
