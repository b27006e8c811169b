/*
 * Writes the saved cards list query's variables into an input field writer: five strings plus a
 * numeric amount, each under its variable name.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

class GetSavedCardsListQueryMarshaller(private val query: GetSavedCardsListQuery) : OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        // The first three keys and the last two are the same ones the detail query marshaller
        // writes, so only amount and token differ between them.
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        // Unlike the other fields, amount goes through writeDouble rather than writeString; this
        // query writes no token.
        writer.writeDouble("amount", query.amount)
        writer.writeString("base64Request", query.base64Request)
        writer.writeString("checksum", query.checksum)
    }
}
