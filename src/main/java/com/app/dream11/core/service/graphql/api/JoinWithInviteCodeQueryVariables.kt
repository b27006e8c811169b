package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$3`
import o.OnBackPressedCallback

/**
 * Variables of the given [JoinWithInviteCodeQuery].
 */
class JoinWithInviteCodeQueryVariables internal constructor(
    private val query: JoinWithInviteCodeQuery
) : `ComponentActivity$3`.values() {
    /**
     * mapOf keeps insertion order. Null values stay as entries rather than being dropped.
     */
    override fun valueMap(): Map<String, Any?> = mapOf(
        "inviteCode" to query.inviteCode,
        "site" to query.site,
        "roundId" to query.roundId
    )

    /**
     * Keys must match valueMap so that both forms carry the same three variables.
     */
    override fun marshaller(): OnBackPressedCallback {
        return OnBackPressedCallback { writer ->
            writer.valueOf("inviteCode", query.inviteCode)
            writer.valueOf("site", query.site)
            // roundId goes through a different writer call than the other two variables.
            writer.`$values`("roundId", query.roundId)
        }
    }
}
