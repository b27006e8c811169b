/*
 * Builds a new LinkAmazonpayWallet of the mutation from the response reader, which is never null
 * despite the nullable type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object LinkAmazonpayWalletReader : Function1<remove, LinkAmazonpayWalletMutation.LinkAmazonpayWallet?> {
    override fun invoke(reader: remove): LinkAmazonpayWalletMutation.LinkAmazonpayWallet? = LinkAmazonpayWalletMutation.LinkAmazonpayWallet(reader)
}
