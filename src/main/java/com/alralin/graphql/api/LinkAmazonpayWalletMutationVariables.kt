/*
 * Exposes the link wallet mutation's eight variables both as a name-to-value map and through the
 * marshaller that writes the same eight keys.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller as OnBackPressedCallback
import com.apollographql.apollo.api.Operation

class LinkAmazonpayWalletMutationVariables internal constructor(private val mutation: LinkAmazonpayWalletMutation) : Operation.Variables() {
    /**
     * A new map is built on each call, so changing it never alters the mutation.
     */
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
        map["merchantKey"] = mutation.merchantKey
        map["accountKey"] = mutation.accountKey
        // Here customer is stored as the object itself, while the marshaller writes it through
        // customer's own marshaller.
        map["customer"] = mutation.customer
        map["base64Request"] = mutation.base64Request
        map["checksum"] = mutation.checksum
        map["authCode"] = mutation.authCode
        map["codeVerifier"] = mutation.codeVerifier
        map["redirectUri"] = mutation.redirectUri
    }

    /**
     * Each call creates a new marshaller over the same mutation.
     */
    override fun marshaller(): OnBackPressedCallback = LinkAmazonpayWalletMutationMarshaller(mutation)
}
