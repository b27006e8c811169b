/*
 * Writes the six string variables of the saved card detail query into an input field writer, each
 * under its variable name.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

class GetSavedCardDetailQueryMarshaller(private val query: GetSavedCardDetailQuery) : OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        // Values are passed as they stand, so a null field is handed to writeString unchanged.
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        // Unlike the list query marshaller, this one sends token and no amount.
        writer.writeString("token", query.token)
        writer.writeString("base64Request", query.base64Request)
        writer.writeString("checksum", query.checksum)
    }
}
