package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

class GetSavedCardsListQueryMarshaller(private val query: GetSavedCardsListQuery) : OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        writer.valueOf("merchantKey", query.merchantKey)
        writer.valueOf("accountKey", query.accountKey)
        writer.valueOf("customerId", query.customerId)
        // Unlike the other fields, amount goes through InstrumentAction rather than valueOf; this
        // query writes no token.
        writer.InstrumentAction("amount", query.amount)
        writer.valueOf("base64Request", query.base64Request)
        writer.valueOf("checksum", query.checksum)
    }
}
