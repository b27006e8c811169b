package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

class LinkAmazonpayWalletMutationMarshaller(private val mutation: LinkAmazonpayWalletMutation) : OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        writer.writeString("merchantKey", mutation.merchantKey)
        writer.writeString("accountKey", mutation.accountKey)
        // customer is written through writeObject with its own marshaller; the other seven fields use
        // writeString directly, so a change to customer belongs there.
        writer.writeObject("customer", mutation.customer.marshaller())
        writer.writeString("base64Request", mutation.base64Request)
        writer.writeString("checksum", mutation.checksum)
        writer.writeString("authCode", mutation.authCode)
        writer.writeString("codeVerifier", mutation.codeVerifier)
        writer.writeString("redirectUri", mutation.redirectUri)
    }
}
