/*
 * Gives Apollo the query's arguments in two forms: a name-to-value map and a marshaller that
 * writes them as string input fields. Both read the same query properties in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller as Marshaller
import com.apollographql.apollo.api.Operation

class GetNetBakingBanksQueryVariables internal constructor(private val query:GetNetBakingBanksQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        it["merchantKey"] = query.merchantKey
        it["accountKey"] = query.accountKey
        it["customerId"] = query.customerId
        // An optional input is included only when defined, so an undefined bankType or
        // base64Request is left out instead of being sent as null.
        if (query.bankType.defined) {
            it["bankType"] = query.bankType.value
        }
        it["checksum"] = query.checksum
        if (query.base64Request.defined) {
            it["base64Request"] = query.base64Request.value
        }
    }

    override fun marshaller(): Marshaller = Marshaller {
        it.writeString("merchantKey", query.merchantKey)
        it.writeString("accountKey", query.accountKey)
        it.writeString("customerId", query.customerId)
        if (query.bankType.defined) {
            // The map holds the bankType value itself, but the marshaller writes its rawValue, and
            // passes null when a defined value is null.
            it.writeString("bankType", query.bankType.value?.rawValue)
        }
        it.writeString("checksum", query.checksum)
        if (query.base64Request.defined) {
            it.writeString("base64Request", query.base64Request.value)
        }
    }

}
