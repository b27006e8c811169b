package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.internal.InputFieldWriter as initializeReflectiveFields

class LinkAmazonpayWalletMutationMarshaller(private val mutation: LinkAmazonpayWalletMutation) : OnBackPressedCallback {
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        writer.valueOf("merchantKey", mutation.merchantKey)
        writer.valueOf("accountKey", mutation.accountKey)
        // customer is written through values with its own marshaller; the other seven fields use
        // valueOf directly, so a change to customer belongs there.
        writer.values("customer", mutation.customer.marshaller())
        writer.valueOf("base64Request", mutation.base64Request)
        writer.valueOf("checksum", mutation.checksum)
        writer.valueOf("authCode", mutation.authCode)
        writer.valueOf("codeVerifier", mutation.codeVerifier)
        writer.valueOf("redirectUri", mutation.redirectUri)
    }
}
